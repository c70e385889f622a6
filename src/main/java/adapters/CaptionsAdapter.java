/*
 * Lists caption strings, each row showing the text and a copy icon. Both click handlers are set on
 * every bind and capture that caption, passing it to listener with option 0 or 3. Callers assign
 * listener after construction.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ActionAdapter;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption;

/**
 * Captions of one sub-category. The copy icon passes option 0 to listener, a tap on the caption
 * option 3 (open the share screen); see ActionAdapter.onShareOption.
 */
public final class CaptionsAdapter extends RecyclerView.Adapter<CaptionsAdapter.Holder> {
    public final List<ModelCaption.ListCaption> items;

    /**
     * Read when a tap happens, not at bind time, so it can be set or swapped after rows are bound;
     * while it is null, taps do nothing.
     */
    public ActionAdapter listener;

    public CaptionsAdapter(List<ModelCaption.ListCaption> items) {
        // A null list becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String caption = this.items.get(position).getCaption();
        holder.text.setText(caption);
        // The handlers are replaced on every bind, so a recycled row always sends the caption it
        // currently shows.
        holder.copy.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onShareOption(caption, 0);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onShareOption(caption, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View copy;

        public Holder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.tv_caption_text);
            this.copy = itemView.findViewById(R.id.iv_caption_copy);
        }
    }
}
