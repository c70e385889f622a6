package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.RecyclerTouchListener;

/**
 * Gesture callbacks of a RecyclerTouchListener (kind 1): a single tap is accepted, so the touch
 * listener reports it as a row click, and a long press on a row goes to the row listener's
 * onItemLongClick.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public GestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        RecyclerTouchListener touchListener = (RecyclerTouchListener) target;
        View child = touchListener.recyclerView != null
                ? touchListener.recyclerView.findChildViewUnder(e.getX(), e.getY()) : null;
        if (child != null && touchListener.listener != null) {
            touchListener.listener.onItemLongClick(child);
        }
    }
}
