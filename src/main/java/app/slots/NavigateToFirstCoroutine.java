/*
 * A coroutine body that opens FirstActivity and then finishes MineActivity;
 * ToMainActivityCoroutine launches it after its delay. It has no suspension points, so
 * invokeSuspend completes in a single call.
 */
package app.slots;

import android.content.Intent;

import com.garrito.casin.FirstActivity;
import com.garrito.casin.MineActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.garrito.casin.MineActivity$toMainActivity$1$1", f = "MineActivity.kt", l = {}, m = "invokeSuspend")
public final class NavigateToFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineActivity activity;

    public NavigateToFirstCoroutine(MineActivity mineActivity, Continuation<? super NavigateToFirstCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = mineActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NavigateToFirstCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NavigateToFirstCoroutine coroutine = (NavigateToFirstCoroutine) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its result is ignored and unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed Result, before any navigation
        // happens.
        ResultKt.throwOnFailure(obj);
        this.activity.startActivity(new Intent(this.activity, FirstActivity.class));
        // Finishing takes MineActivity off the back stack, so pressing back from FirstActivity
        // does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
