package app.slots;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * b and c are left empty, so returning true from a is this listener's whole effect.
 */
public final class RecyclerTouchListener implements RecyclerView.p_2 {
    // Always claims the touch event.
    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public final void b(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public final void c() {
    }
}
