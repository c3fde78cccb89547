package app.work.constraints;

/**
 * When l is called, it re-enters the static WorkConstraints.check with both leading arguments
 * null.
 */
public final class ConstraintsCheckContinuation extends L3.c_2 {

    public Object result;
    public int resultState;

    public ConstraintsCheckContinuation(J3.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return WorkConstraints.check(null, null, this);
    }
}
