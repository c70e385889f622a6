// Stand-in for a non-public internal of media3-ui (PlayerControlView.SubSettingViewHolder) that merged library code here refers to: only the members it calls.
package app.player.controls;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/** A row of the speed submenu: its text and the check mark shown on the chosen row. */
public final class CheckItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public CheckItemViewHolder(View view) {
        super(view);
        if (Util.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id.exo_text);
        this.checkView = view.findViewById(R.id.exo_check);
    }
}
