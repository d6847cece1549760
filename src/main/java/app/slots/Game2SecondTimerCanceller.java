/*
 * When run, stops the activity's stopTimer and stopTask, then clears both fields so the activity
 * no longer refers to them.
 */
package app.slots;

import com.garrito.casin.Game2Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class Game2SecondTimerCanceller extends TimerTask {
    public final Game2Activity activity;

    @Override
    public final void run() {
        // Both fields must be non-null when this runs.
        Timer timer = this.activity.stopTimer;
        timer.cancel();
        TimerTask task = this.activity.stopTask;
        task.cancel();
        this.activity.stopTimer = null;
        this.activity.stopTask = null;
    }

    public Game2SecondTimerCanceller(Game2Activity game2Activity) {
        super();
        this.activity = game2Activity;
    }

}
