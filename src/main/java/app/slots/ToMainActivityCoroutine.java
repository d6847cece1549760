package app.slots;

import com.garrito.casin.MineActivity;
import com.onesignal.i3_2;

import v5.h_2;

/**
 * Two-state machine. label 0 is the first run and 1 is after resuming; any other value throws.
 */
@v5.e_2(c = "com.garrito.casin.MineActivity$toMainActivity$1", f = "MineActivity.kt", l = 162, m = "invokeSuspend")
public final class ToMainActivityCoroutine extends h_2 implements z5.p_2 {
    public int label;
    public final MineActivity activity;

    public ToMainActivityCoroutine(MineActivity mineActivity, t5.d_2<? super ToMainActivityCoroutine> completion) {
        super(completion);
        this.activity = mineActivity;
    }

    @Override
    public final t5.d_2<r5.e_2> a(Object value, t5.d_2<?> completion) {
        return (t5.d_2<r5.e_2>) (t5.d_2) new ToMainActivityCoroutine(activity, (t5.d_2) completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ToMainActivityCoroutine) (Object) a((i6.w_2) scope, (t5.d_2) completion)).j(r5.e_2.a);
    }

    @Override
    public final Object j(Object obj) {
        u5.a_2 suspended = u5.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(p.a_2.q(-4531133990067L));
            }
            i3_2.m(obj);
        } else {
            // First run: suspend once, then resume in state 1
            i3_2.m(obj);
            this.label = 1;
            // label is set before suspending, so the resumed call skips this branch. Suspension
            // goes through the context element when it is an i6.c0, otherwise through i6.b0_2.a.
            i6.g continuation = new i6.g<>(p.a_2.r(this));
            continuation.o();
            t5.f_2.b_2 element = continuation.g.get(t5.e_2.a_2.c);
            i6.c0 delay;
            if (element instanceof i6.c0) {
                delay = (i6.c0) element;
            } else {
                delay = null;
            }
            (delay == null ? i6.b0_2.a : delay).s(continuation);
            Object result = continuation.n();
            // A result that did not suspend compares as unit, so only a real suspension returns
            // early. Otherwise execution falls through and navigates at once.
            if ((result != suspended ? r5.e_2.a : result) == suspended) {
                return suspended;
            }
        }
        MineActivity mineActivity = this.activity;
        // Navigation is launched as a separate coroutine in the activity's scope, not done inline
        // here.
        a0.a_2.I(mineActivity.coroutineScope, new NavigateToFirstCoroutine(mineActivity, null));
        return r5.e_2.a;
    }
}
