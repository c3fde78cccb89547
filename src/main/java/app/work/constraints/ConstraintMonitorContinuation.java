package app.work.constraints;

/**
 * When l is called, it stores the value, sets the sign bit of resultState and re-enters
 * monitor.track with null as the first argument.
 */
public final class ConstraintMonitorContinuation extends L3.c_2 {

    public Object result;
    public int resultState;
    public final ConstraintMonitor monitor;

    public ConstraintMonitorContinuation(ConstraintMonitor constraintMonitor, J3.e_2 continuation) {
        super(continuation);
        this.monitor = constraintMonitor;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.monitor.track(null, this);
    }
}
