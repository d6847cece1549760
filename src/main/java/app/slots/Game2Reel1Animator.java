/*
 * A repeating timer task that moves the first reel of game two two positions further on each run.
 * It updates slot1Offset on the activity from the timer thread and posts each scroll to the UI
 * thread with runOnUiThread. When the offset equals Integer.MAX_VALUE, it resets to 1073741823,
 * about half of that, and nudges the list instead of stepping.
 */
package app.slots;

import com.garrito.casin.Game2Activity;

import databinding.GameBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class Game2Reel1Animator extends TimerTask {
    public final Game2Activity activity;

    public Game2Reel1Animator(Game2Activity game2Activity) {
        this.activity = game2Activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.activity.slot1Offset;
        if (i == Integer.MAX_VALUE) {
            // Jump back to the middle of the reel before the position overflows.
            this.activity.slot1Offset = 1073741823;
            GameBinding gameBinding = this.activity.binding;
            if (gameBinding != null) {
                // The jump and the 4-pixel nudge are posted in that order, so the UI thread runs
                // them one after the other.
                this.activity.runOnUiThread(() -> gameBinding.game2SlotRV1.smoothScrollToPosition(1073741823));
                GameBinding gameBinding2 = this.activity.binding;
                if (gameBinding2 != null) {
                    this.activity.runOnUiThread(() -> gameBinding2.game2SlotRV1.smoothScrollBy(0, 4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // For example, an offset of 10 becomes 12 and the reel scrolls smoothly to item 12.
            // The value is stored before the scroll is posted.
            int i2 = i + 2;
            this.activity.slot1Offset = i2;
            GameBinding gameBinding3 = this.activity.binding;
            if (gameBinding3 != null) {
                this.activity.runOnUiThread(() -> gameBinding3.game2SlotRV1.smoothScrollToPosition(i2));
            } else {
                // A binding that was never set ends the run with the Kotlin uninitialized-property
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
