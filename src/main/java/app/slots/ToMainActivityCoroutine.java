/*
 * A coroutine body that waits MineActivity.SPLASH_DELAY_MS and then launches
 * NavigateToFirstCoroutine in the activity's coroutineScope. It is a two-state machine held in
 * label. In state 0 it schedules a resume after the delay and returns COROUTINE_SUSPENDED; the
 * resumed call in state 1 falls through to the launch. Any other label value throws
 * IllegalStateException.
 */
package app.slots;

import com.garrito.casin.MineActivity;
import kotlin.ResultKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.garrito.casin.MineActivity$toMainActivity$1", f = "MineActivity.kt", l = 162, m = "invokeSuspend")
public final class ToMainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state: 0 before the first run, and 1 once the delay has been scheduled.
     */
    public int label;
    public final MineActivity activity;

    public ToMainActivityCoroutine(MineActivity mineActivity, Continuation<? super ToMainActivityCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = mineActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToMainActivityCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToMainActivityCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(p.a_2.q(-4531133990067L));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            // First run: suspend once, then resume in state 1
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // label is set before suspending, so the resumed call skips this branch. Suspension
            // goes through the context element when it is a Delay, else through the default one.
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
            // Links the wait to the coroutine's Job, so cancelling the scope during the delay
            // resumes with a cancellation and throwOnFailure then stops the navigation.
            continuation.initCancellability();
            CoroutineContext.Element element = continuation.getContext().get(ContinuationInterceptor.Key);
            Delay delay;
            if (element instanceof Delay) {
                delay = (Delay) element;
            } else {
                delay = null;
            }
            (delay == null ? DefaultExecutorKt.getDefaultDelay() : delay).scheduleResumeAfterDelay(MineActivity.SPLASH_DELAY_MS, continuation);
            // getResult returns COROUTINE_SUSPENDED while the delay is pending; any other result
            // means the wait has already finished, and the code goes straight on to the launch.
            Object result = continuation.getResult();
            if ((result != suspended ? Unit.INSTANCE : result) == suspended) {
                return suspended;
            }
        }
        MineActivity mineActivity = this.activity;
        // EmptyCoroutineContext adds nothing, so the launched coroutine runs in the scope's own
        // context and is cancelled together with that scope.
        BuildersKt.launch(mineActivity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToFirstCoroutine(mineActivity, null));
        return Unit.INSTANCE;
    }
}
