/*
 * A repeating timer task that moves the fourth reel of game one two positions further on each run.
 * It reads and writes reelOffsetFour on the activity from the timer thread and posts every scroll
 * to the UI thread with runOnUiThread, because views must be changed there. When the offset equals
 * Integer.MAX_VALUE, it resets to 1073741823, about half of that, instead of stepping.
 */
package app.slots;

import com.garrito.casin.Game1Activity;

import databinding.ActivityGame1Binding;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class Game1Reel4Animator extends TimerTask {
    public final Game1Activity activity;

    public Game1Reel4Animator(Game1Activity game1Activity) {
        this.activity = game1Activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.activity.reelOffsetFour;
        if (i == Integer.MAX_VALUE) {
            // Jump back to the middle of the reel before the position overflows.
            this.activity.reelOffsetFour = 1073741823;
            ActivityGame1Binding activityGame1Binding = this.activity.binding;
            if (activityGame1Binding != null) {
                // The jump and the 4-pixel nudge are posted in that order, so the UI thread
                // scrolls to 1073741823 first and then shifts the list slightly.
                this.activity.runOnUiThread(() -> activityGame1Binding.game1SlotRv4.smoothScrollToPosition(1073741823));
                ActivityGame1Binding activityGame1Binding2 = this.activity.binding;
                if (activityGame1Binding2 != null) {
                    this.activity.runOnUiThread(() -> activityGame1Binding2.game1SlotRv4.smoothScrollBy(0, 4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // For example, an offset of 100 becomes 102 and the reel scrolls smoothly to item 102.
            // The new value is stored before the scroll is posted.
            int i2 = i + 2;
            this.activity.reelOffsetFour = i2;
            ActivityGame1Binding activityGame1Binding3 = this.activity.binding;
            if (activityGame1Binding3 != null) {
                this.activity.runOnUiThread(() -> activityGame1Binding3.game1SlotRv4.smoothScrollToPosition(i2));
            } else {
                // A binding that was never set ends the run with the Kotlin uninitialized-property
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
