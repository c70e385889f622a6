// Stand-in for a non-public internal of media3-ui (PlayerControlView.SubSettingViewHolder) that merged library code here refers to: only the members it calls.
package app.player.controls;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/** A row of a track submenu: its label and the check mark shown on the chosen row. */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    /** The row's view (itemView). */
    public final View a;
    public final TextView label;
    public final View subLabel;

    public MenuViewHolder(View view) {
        super(view);
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.a = view;
        this.label = (TextView) view.findViewById(R.id.exo_text);
        this.subLabel = view.findViewById(R.id.exo_check);
    }
}
