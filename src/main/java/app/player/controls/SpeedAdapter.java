/*
 * Lists playback speed labels with a check mark on the selected row. Tapping a row hands its
 * position to ControlClickListener kind 0, which indexes speeds with it, so speeds needs an entry
 * for every label.
 */
package app.player.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeedAdapter extends RecyclerView.Adapter {
    public final String[] labels;
    public final PlayerControlView controls;
    public final float[] speeds;
    /**
     * The row drawn as selected; it starts at 0 and is not changed in this class.
     */
    public int selectedIndex;

    public SpeedAdapter(PlayerControlView controls, String[] labels, float[] speeds) {
        this.controls = controls;
        this.labels = labels;
        this.speeds = speeds;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.controls.getContext()).inflate(2131558535, viewGroup, false);
        return new CheckItemViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The row count comes from labels alone.
        return this.labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckItemViewHolder itemHolder = (CheckItemViewHolder) holder;
        if (position < this.labels.length) {
            itemHolder.textView.setText(this.labels[position]);
        }
        View itemView = itemHolder.itemView;
        if (position == this.selectedIndex) {
            itemView.setSelected(true);
            itemHolder.checkView.setVisibility(0);
        } else {
            itemView.setSelected(false);
            // 4 is View.INVISIBLE, which hides the check while keeping its layout space.
            itemHolder.checkView.setVisibility(4);
        }
        itemView.setOnClickListener(new ControlClickListener(this, position, 0));
    }
}
