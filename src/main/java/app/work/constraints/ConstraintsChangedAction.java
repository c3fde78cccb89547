/*
 * A two-argument suspend lambda that logs, at debug level, that the constraints of the stored
 * WorkSpec changed, and then returns Unit without suspending. Its first argument is ignored, and
 * each invoke runs on a new instance that holds the same WorkSpec.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConstraintsChangedAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WorkSpec constraints;

    public ConstraintsChangedAction(WorkSpec constraints, Continuation continuation) {
        super(2, continuation);
        this.constraints = constraints;
    }

    /**
     * Builds a fresh instance through create, then runs that instance with Unit.INSTANCE as input.
     */
    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((ConstraintsChangedAction) create(state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        return new ConstraintsChangedAction(this.constraints, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so nothing is logged for it.
        ResultKt.throwOnFailure(result);
        // The tag gets the prefix that Logger adds to its tags.
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Logger.get().debug(tag, "Constraints changed for " + this.constraints);
        return Unit.INSTANCE;
    }
}
