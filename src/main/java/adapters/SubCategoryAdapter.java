/*
 * Shows caption sub-categories as chips and highlights the one whose item selection flag is set.
 * The selection lives in the model items, not in the adapter. setSelectedPosition rewrites every
 * item's flag and rebinds the whole list. onBindViewHolder then copies the flag into the view's
 * selected state.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption;

/**
 * Horizontal list of caption sub-categories (one chip each). The selected chip is marked through
 * the item's selection flag; a tap is passed to listener.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.Holder> {

    /** Receives the adapter position of a tapped sub-category. */
    public interface Listener {
        void onSubCategoryClick(int position);
    }

    /**
     * Public and replaceable; after assigning a new list, call setSelectedPosition or
     * notifyDataSetChanged so the views follow it.
     */
    public List<ModelCaption.NewSubCategory> items = new ArrayList<>();

    public Listener listener;

    public void setSelectedPosition(int position) {
        // Every other flag is cleared, so at most one item stays selected; an out-of-range
        // position such as -1 clears them all.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSetSelected(i == position);
        }
        // A full refresh, because both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelCaption.NewSubCategory item = this.items.get(position);
        holder.label.setText(item.getName());
        holder.itemView.setSelected(item.isSetSelected());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped rather than captured at bind, so it stays correct
            // after inserts or moves. NO_POSITION means the row is being removed or not yet laid
            // out, and the tap is dropped.
            int current = holder.getBindingAdapterPosition();
            if (this.listener != null && current != RecyclerView.NO_POSITION) {
                this.listener.onSubCategoryClick(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_chip_label);
        }
    }
}
