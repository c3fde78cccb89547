package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import y0.w_2;

/**
 * When l is called, it stores the value, sets the sign bit of resultState and re-enters
 * ConstraintTrackingWorker.c with this object.
 */
public final class ConstraintTrackingRunContinuation extends L3.c_2 {

    /**
     * This class never assigns savedWorker or workSpec.
     */
    public ConstraintTrackingWorker savedWorker;
    public w_2 workSpec;
    public Object result;
    public int resultState;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunContinuation(ConstraintTrackingWorker constraintTrackingWorker, J3.e_2 continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
