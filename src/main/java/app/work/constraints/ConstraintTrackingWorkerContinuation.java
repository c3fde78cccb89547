package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * When l is called, it stores the value, sets the sign bit of resultState and re-enters
 * ConstraintTrackingWorker.b with this object.
 */
public final class ConstraintTrackingWorkerContinuation extends L3.c_2 {

    public Object result;
    public int resultState;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, J3.e_2 continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
