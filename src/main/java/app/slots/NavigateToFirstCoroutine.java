package app.slots;

import android.content.Intent;

import com.garrito.casin.FirstActivity;
import com.garrito.casin.MineActivity;
import com.onesignal.i3_2;

import v5.h_2;

/**
 * Opens FirstActivity and finishes MineActivity, so Back does not return to it. This body never
 * suspends.
 */
@v5.e_2(c = "com.garrito.casin.MineActivity$toMainActivity$1$1", f = "MineActivity.kt", l = {}, m = "invokeSuspend")
public final class NavigateToFirstCoroutine extends h_2 implements z5.p_2 {
    public final MineActivity activity;

    public NavigateToFirstCoroutine(MineActivity mineActivity, t5.d_2<? super NavigateToFirstCoroutine> completion) {
        super(completion);
        this.activity = mineActivity;
    }

    @Override
    public final t5.d_2<r5.e_2> a(Object value, t5.d_2<?> completion) {
        return (t5.d_2<r5.e_2>) (t5.d_2) new NavigateToFirstCoroutine(activity, (t5.d_2) completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        NavigateToFirstCoroutine coroutine = (NavigateToFirstCoroutine) (Object) a((i6.w_2) scope, (t5.d_2) completion);
        r5.e_2 unit = r5.e_2.a;
        // j completes synchronously, so its result is ignored and unit is returned directly.
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        i3_2.m(obj);
        this.activity.startActivity(new Intent(this.activity, FirstActivity.class));
        this.activity.finish();
        return r5.e_2.a;
    }
}
