/*
 * When run, stops the activity's blinkTimer and blinkTask, then clears both fields so the activity
 * no longer refers to them.
 */
package app.slots;

import com.garrito.casin.Game2Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class Game2ThirdTimerCanceller extends TimerTask {
    public final Game2Activity activity;

    @Override
    public final void run() {
        // Both fields must be non-null when this runs.
        Timer timer = this.activity.blinkTimer;
        timer.cancel();
        TimerTask task = this.activity.blinkTask;
        task.cancel();
        this.activity.blinkTimer = null;
        this.activity.blinkTask = null;
    }

    public Game2ThirdTimerCanceller(Game2Activity game2Activity) {
        super();
        this.activity = game2Activity;
    }

}
