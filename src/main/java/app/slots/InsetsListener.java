/*
 * Forwards every window-insets change on the view to MineActivity.applyWindowInsets, then returns
 * the same insets object it received.
 */
package app.slots;

import android.view.View;
import android.view.WindowInsets;

import com.garrito.casin.MineActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final MineActivity activity;

    public InsetsListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        MineActivity.applyWindowInsets(activity, view, windowInsets);
        return windowInsets;
    }
}
