/*
 * Provides a RecyclerView that swaps visibility with a separate empty view, based on the adapter's
 * item count. One observer is registered on each adapter passed to setAdapter, and each change
 * notification re-runs the visibility check.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmpty extends RecyclerView {
    /**
     * A single observer instance is reused and registered with every adapter that is set.
     */
    public final AdapterDataObserver dataObserver = new EmptyDataObserver();
    public View emptyView;

    public RecyclerViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

	
	//shows the empty view instead of the list while the adapter has no items
    public class EmptyDataObserver extends AdapterDataObserver {
        EmptyDataObserver() {
        }

        @Override
        public void onChanged() {
            Adapter adapter = RecyclerViewEmpty.this.getAdapter();
            // Without an adapter or an empty view, visibility is left untouched.
            if (adapter != null && RecyclerViewEmpty.this.emptyView != null) {
                // With zero items the empty view shows and the list is GONE; any other count
                // reverses both.
                if (adapter.getItemCount() == 0) {
                    RecyclerViewEmpty.this.emptyView.setVisibility(View.VISIBLE);
                    RecyclerViewEmpty.this.setVisibility(View.GONE);
                    return;
                }
                RecyclerViewEmpty.this.emptyView.setVisibility(View.GONE);
                RecyclerViewEmpty.this.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // A null adapter is not registered, and the onChanged call below then returns without
        // changing anything.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs once right away so visibility matches the new adapter's count without waiting for a
        // change.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
