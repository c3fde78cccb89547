package app.work.constraints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * When invokeSuspend is called, it stores the value, sets the sign bit of resultState and re-enters
 * monitor.emit with null as the first argument.
 */
public final class ConstraintMonitorContinuation extends ContinuationImpl {

    public Object result;
    public int resultState;
    public final FlowCollector monitor;

    public ConstraintMonitorContinuation(FlowCollector constraintMonitor, Continuation continuation) {
        super(continuation);
        this.monitor = constraintMonitor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.monitor.emit(null, this);
    }
}
