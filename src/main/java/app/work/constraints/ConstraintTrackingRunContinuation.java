package app.work.constraints;

import androidx.work.ListenableFutureKt;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * When invokeSuspend is called, it stores the value, sets the sign bit of resultState and re-enters
 * the worker's setup and run (its startWork) with this object.
 */
public final class ConstraintTrackingRunContinuation extends ContinuationImpl {

    /**
     * This class never assigns savedWorker or workSpec.
     */
    public ConstraintTrackingWorker savedWorker;
    public ListenableWorker workSpec;
    public Object result;
    public int resultState;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return ListenableFutureKt.await(this.worker.startWork(), this);
    }
}
