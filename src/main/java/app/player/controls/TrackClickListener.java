// Stand-in for a non-public internal of media3-ui (the track row click of PlayerControlView's TrackSelectionAdapter) that merged library code here refers to: only the members it calls.
package app.player.controls;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableList;

/** Click on a track row: selects that track of its group and closes the settings popup. */
public final class TrackClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final Player player;
    public final TrackGroup group;
    public final ArcParams track;
    public final int kind;

    public TrackClickListener(MenuAdapter adapter, Player player, TrackGroup group, ArcParams track, int kind) {
        this.adapter = adapter;
        this.player = player;
        this.group = group;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 29 is COMMAND_SET_TRACK_SELECTION_PARAMETERS.
        if (!this.player.isCommandAvailable(29)) {
            return;
        }
        TrackSelectionParameters parameters = this.player.getTrackSelectionParameters();
        this.player.setTrackSelectionParameters(parameters.buildUpon()
                .setOverrideForType(new TrackSelectionOverride(this.group, ImmutableList.of(this.track.index)))
                .setTrackTypeDisabled(this.track.track.getType(), false)
                .build());
        PlayerControlView controls = this.adapter.host;
        // Mode 0 is the audio menu: its choice is shown under settings entry 1.
        if (this.adapter.mode == 0) {
            controls.settingsAdapter.labels[1] = this.track.trackName;
        }
        controls.settingsPopup.dismiss();
    }
}
