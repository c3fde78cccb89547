package app.work.constraints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * When invokeSuspend is called, it re-enters the static WorkConstraints.check with both leading arguments
 * null.
 */
public final class ConstraintsCheckContinuation extends ContinuationImpl {

    public Object result;
    public int resultState;

    public ConstraintsCheckContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return WorkConstraints.check(null, null, this);
    }
}
