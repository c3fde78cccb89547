package app.work.constraints;

import H0.q_2;

import P3.p_2;

import com.google.android.gms.internal.ads.yO;

import y0.x_2;

public final class ConstraintsChangedAction extends L3.g_2 implements p_2 {

    public final q_2 constraints;

    public ConstraintsChangedAction(q_2 constraints, J3.e_2 continuation) {
        super(2, continuation);
        this.constraints = constraints;
    }

    /**
     * Builds a fresh instance through i, then runs that instance with F3.j_2.a as input.
     */
    @Override
    public final Object f(Object state, Object continuation) {
        return ((ConstraintsChangedAction) i((D0.c_2) state, (J3.e_2) continuation)).l(F3.j_2.a);
    }

    @Override
    public final J3.e_2 i(Object state, J3.e_2 continuation) {
        // Copies only constraints. The incoming state argument is dropped.
        return new ConstraintsChangedAction(this.constraints, continuation);
    }

    @Override
    public final Object l(Object result) {
        yO.p0(result);
        String tag = WorkConstraints.TAG;
        x_2.e().a(tag, "Constraints changed for " + this.constraints);
        return F3.j_2.a;
    }
}
