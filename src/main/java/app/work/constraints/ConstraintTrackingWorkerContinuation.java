package app.work.constraints;

import androidx.work.ListenableFutureKt;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * When invokeSuspend is called, it stores the value, sets the sign bit of resultState and re-enters
 * the run of the worker's delegate with this object.
 */
public final class ConstraintTrackingWorkerContinuation extends ContinuationImpl {

    public Object result;
    public int resultState;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return ListenableFutureKt.await(this.worker.getDelegate().startWork(), this);
    }
}
