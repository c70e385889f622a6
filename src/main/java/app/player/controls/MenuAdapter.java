/*
 * Backs a RecyclerView menu of player tracks for PlayerControlView: items holds ArcParams entries,
 * and the list shows one extra leading row before them. setItems also updates the host's mode icon
 * and its description. bindRow labels each row, marks selected tracks through subLabel visibility
 * and attaches click handlers. The leading row gets ActionClickListener with id 1 or 3 depending
 * on mode, and track rows get TrackClickListener. Binding reads the player's track selection
 * parameters at bind time, so rows reflect the player state as of their last bind.
 */
package app.player.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Player;
import androidx.media3.common.Player;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * 0 gives the leading row the override-based check and ActionClickListener 1; any other value
     * uses the selection-based check and ActionClickListener 3, and 1 also re-checks track rows in
     * bindItem.
     */
    public final int mode;
    public final PlayerControlView host;
    /**
     * The same PlayerControlView as host; used for the inflater context and for player access
     * during binding.
     */
    public final PlayerControlView panel;
    public List items;

    public MenuAdapter(PlayerControlView playerControlView, int i) {
        this.mode = i;
        this.host = playerControlView;
        this.panel = playerControlView;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.T_2
    public final int getItemCount() {
        // An empty list shows no rows at all, not even the leading row; otherwise there is one
        // more row than items, e.g. 3 tracks give 4 rows.
        if (this.items.isEmpty()) {
            return 0;
        }
        return this.items.size() + 1;
    }

    @Override // androidx.recyclerview.widget.T_2
    public void onBindViewHolder(RecyclerView.ViewHolder t0_2Var, int i) {
        switch (this.mode) {
            case 1:
                bindItem((MenuViewHolder) t0_2Var, i);
                return;
            default:
                bindItem((MenuViewHolder) t0_2Var, i);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.T_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.panel.getContext()).inflate(2131558535, viewGroup, false);
        return new MenuViewHolder(view);
    }

    /**
     * True when the overrides map has a key for any item's media track group; an empty list gives
     * false.
     */
    public boolean hasMatchingTrack(TrackSelectionParameters playbackState) {
        for (int i = 0; i < this.items.size(); i++) {
            TrackGroup group = ((ArcParams) this.items.get(i)).track.getMediaTrackGroup();
            if (playbackState.overrides.containsKey(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The icon shows whether any track in the new list is selected; without an icon view, only the
     * list is replaced.
     */
    public void setItems(List list) {
        boolean z = false;
        for (int i = 0; i < list.size(); i++) {
            ArcParams arcParams = (ArcParams) list.get(i);
            if (arcParams.track.isTrackSelected(arcParams.index)) {
                z = true;
                break;
            }
        }
        PlayerControlView host = this.host;
        ImageView imageView = host.modeIcon;
        if (imageView != null) {
            imageView.setImageDrawable(z ? host.selectedIcon : host.unselectedIcon);
            String description = z ? host.selectedDescription : host.unselectedDescription;
            host.modeIcon.setContentDescription(description);
        }
        this.items = list;
    }

    public void bindItem(MenuViewHolder holder, int position) {
        switch (this.mode) {
            case 1:
                bindRow(holder, position);
                // Sets each track row's mark again from isTrackSelected alone, overriding the
                // override check made in bindRow.
                if (position > 0) {
                    ArcParams arcParams = (ArcParams) this.items.get(position - 1);
                    int visibility = arcParams.track.isTrackSelected(arcParams.index) ? 0 : 4;
                    holder.subLabel.setVisibility(visibility);
                }
                return;
            default:
                bindRow(holder, position);
                return;
        }
    }

    public final void bindRow(MenuViewHolder holder, int position) {
        Player source = this.panel.playerSource;
        // With no player attached, the row is left unbound.
        if (source == null) {
            return;
        }
        // The first row is the "auto"/"none" entry, the rest are the tracks.
        if (position == 0) {
            switch (this.mode) {
                case 0:
                    {
                        holder.label.setText(2132017396);
                        Player hostSource = this.host.playerSource;
                        // The leading row's mark is visible (0, View.VISIBLE) only when no item's
                        // group has an override, and hidden with 4 (View.INVISIBLE) otherwise.
                        int visibility = hasMatchingTrack(hostSource.getTrackSelectionParameters()) ? 4 : 0;
                        holder.subLabel.setVisibility(visibility);
                        ActionClickListener listener = new ActionClickListener(1, this);
                        holder.a.setOnClickListener(listener);
                        break;
                    }
                default:
                    {
                        holder.label.setText(2132017397);
                        int visibility = 0;
                        for (int i = 0; i < this.items.size(); i++) {
                            ArcParams arcParams = (ArcParams) this.items.get(i);
                            if (arcParams.track.isTrackSelected(arcParams.index)) {
                                visibility = 4;
                                break;
                            }
                        }
                        holder.subLabel.setVisibility(visibility);
                        ActionClickListener listener = new ActionClickListener(3, this);
                        holder.a.setOnClickListener(listener);
                        break;
                    }
            }
            return;
        }
        ArcParams arcParams = (ArcParams) this.items.get(position - 1);
        TrackGroup group = arcParams.track.getMediaTrackGroup();
        // A track row is marked only when its group has an override in the player's parameters and
        // the track itself is selected; if either is missing, the mark is hidden.
        int selected = source.getTrackSelectionParameters().overrides.get(group) == null || !arcParams.track.isTrackSelected(arcParams.index) ? 0 : 1;
        holder.label.setText(arcParams.trackName);
        int visibility = selected == 0 ? 4 : 0;
        holder.subLabel.setVisibility(visibility);
        TrackClickListener listener = new TrackClickListener(this, source, group, arcParams, 0);
        holder.a.setOnClickListener(listener);
    }
}
