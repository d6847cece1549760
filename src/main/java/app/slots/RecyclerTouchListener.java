package app.slots;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The touch and disallow-intercept callbacks are left empty, so claiming every touch is this listener's whole effect.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    // Always claims the touch event.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
