/*
 * Turns taps on RecyclerView rows into ItemClickListener.onItemClick calls. onInterceptTouchEvent
 * finds the row under the touch and feeds the event to a GestureDetector, whose listener is built
 * with this object. When a row is there and the detector reports the event handled, the listener
 * gets the row view and its adapter position, and the event is consumed. onTouchEvent does
 * nothing.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.GestureListener;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final RecyclerView recyclerView;
    public final ItemClickListener listener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureListener(1, this));
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Touches outside any row, or not claimed by the detector, return false so the
        // RecyclerView keeps scrolling normally.
        if (findChildViewUnder == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(findChildViewUnder);
        // Gives -1 when there is no view holder; getAbsoluteAdapterPosition also gives -1 while
        // the adapter position is not yet known.
        this.listener.onItemClick(findChildViewUnder, childViewHolder != null ? childViewHolder.getAbsoluteAdapterPosition() : -1);
        // Returning true claims the gesture, so the following events of it go to this listener's
        // empty onTouchEvent.
        return true;
    }
}
