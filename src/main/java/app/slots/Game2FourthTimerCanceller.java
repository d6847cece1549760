package app.slots;

import com.garrito.casin.Game2Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class Game2FourthTimerCanceller extends TimerTask {
    public final Game2Activity activity;

    @Override
    public final void run() {
        // autoTimer and autoTask must both be set. Both are cancelled and cleared; isSpinning is
        // cleared by SpinResultUpdater once the result is paid.
        Timer timer = this.activity.autoTimer;
        timer.cancel();
        TimerTask task = this.activity.autoTask;
        task.cancel();
        this.activity.autoTimer = null;
        this.activity.autoTask = null;
    }

    public Game2FourthTimerCanceller(Game2Activity game2Activity) {
        super();
        this.activity = game2Activity;
    }

}
