/*
 * Flips one bonus tile when it is clicked and passes the tile's dealt value to
 * BonusActivity.handleTileResult 300 ms into the 500 ms turn.
 */
package app.slots;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;

import com.garrito.casin.BonusActivity;

public final class BonusButtonListener implements View.OnClickListener {
    public final Button button;
    public final BonusActivity activity;
    public final int value;

    public BonusButtonListener(int value, Button button, BonusActivity activity) {
        this.button = button;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Button button = this.button;
        BonusActivity activity = this.activity;
        int value = this.value;
        // The button is disabled right after the flip starts, so later clicks are ignored and each
        // tile resolves once per round.
        if (button.isEnabled()) {
            // Flips the card and reveals its value halfway through the turn
            ObjectAnimator animator = ObjectAnimator.ofFloat(button, "rotationY", new float[]{0.0F, 180.0F});
            animator.setDuration(500L);
            animator.start();
            // The delayed call uses the values copied when the listener was built, not any later
            // state of tileValues.
            button.postDelayed(() -> BonusActivity.handleTileResult(value, button, activity), 300L);
            button.setEnabled(false);
        }
    }
}
