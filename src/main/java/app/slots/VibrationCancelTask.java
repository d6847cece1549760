/*
 * A Runnable that, when run, cancels any ongoing vibration on the Vibrator it was built with.
 */
package app.slots;

import android.os.Vibrator;

public final class VibrationCancelTask implements Runnable {
    public final Vibrator vibrator;

    public VibrationCancelTask(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final void run() {
        vibrator.cancel();
    }
}
