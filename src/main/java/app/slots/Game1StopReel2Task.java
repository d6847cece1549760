/*
 * A one-shot timer task that ends the spin started on balanceTimer. It cancels that timer, which
 * discards every task still scheduled on it, and cancels balanceTask. It then clears both fields
 * so that the next spin's null checks build new ones.
 */
package app.slots;

import com.garrito.casin.Game1Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

public final class Game1StopReel2Task extends TimerTask {
    public final Game1Activity activity;

    public Game1StopReel2Task(Game1Activity game1Activity) {
        this.activity = game1Activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Timer timer = this.activity.balanceTimer;
        // Kotlin's checkNotNull throws a NullPointerException if the timer was already cleared.
        Intrinsics.checkNotNull(timer);
        timer.cancel();
        TimerTask timerTask = this.activity.balanceTask;
        Intrinsics.checkNotNull(timerTask);
        timerTask.cancel();
        Game1Activity game1Activity = this.activity;
        game1Activity.balanceTimer = null;
        game1Activity.balanceTask = null;
    }
}
