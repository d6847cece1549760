/*
 * When run, stops the activity's spinTimer and spinTask, then clears both fields so the activity
 * no longer refers to them.
 */
package app.slots;

import com.garrito.casin.Game2Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class Game2FirstTimerCanceller extends TimerTask {
    public final Game2Activity activity;

    @Override
    public final void run() {
        // Both fields must be non-null when this runs.
        Timer timer = this.activity.spinTimer;
        timer.cancel();
        TimerTask task = this.activity.spinTask;
        task.cancel();
        this.activity.spinTimer = null;
        this.activity.spinTask = null;
    }

    public Game2FirstTimerCanceller(Game2Activity game2Activity) {
        super();
        this.activity = game2Activity;
    }

}
