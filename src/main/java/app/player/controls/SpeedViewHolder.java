/*
 * Holds the title, subtitle and icon views of one settings row and forwards a tap on the row to
 * ActionClickListener kind 2 along with this holder.
 */
package app.player.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.common.util.Util;

public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final PlayerControlView controls;
    /**
     * Refers to the same object as controls.
     */
    public final PlayerControlView controlView;

    public SpeedViewHolder(PlayerControlView controls, View view) {
        super(view);
        this.controls = controls;
        this.controlView = controls;
        // Below API 26 the row is made focusable explicitly.
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.title = (TextView) view.findViewById(2131362255);
        this.subtitle = (TextView) view.findViewById(2131362277);
        this.icon = (ImageView) view.findViewById(2131362253);
        view.setOnClickListener(new ActionClickListener(2, this));
    }

    /** The settings entry this row shows (its adapter position; -1 while it has none). */
    public int selectedIndex() {
        return getBindingAdapterPosition();
    }
}
