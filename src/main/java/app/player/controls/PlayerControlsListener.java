/*
 * Keeps a PlayerControlView in sync with its player and turns user input on the view into player
 * commands. Player event sets trigger targeted refreshes of the view's parts. Scrub callbacks
 * update the position text and seek when the scrub ends. Clicks are matched against the view's
 * buttons by identity, and dismissing a popup can restore the hide timeout. All state lives on the
 * shared controls object: isScrubbing, the dialog's timeout and the player reference, which
 * onClick requires to be non-null.
 */
package app.player.controls;

import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.DefaultTimeBar;

import com.google.android.gms.internal.ads.El;

import app.timeline.AnalyticsMediaItem;
import engine.ShuffleModeEvent;

import playback.PlayerController;
import playback.PlayerEvents;
import playback.Timeline;
import playback.VideoPlayerSource;

import playbackutil.HandlerMessage;
import playbackutil.HandlerWrapper;
import playbackutil.Util;

import playerbase.VideoTrackHolder;

public final class PlayerControlsListener implements PlayerController, ScrubListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * The view whose fields and update methods every callback reads and drives.
     */
    public final PlayerControlView controls;

    public PlayerControlsListener(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public final void onEvents(PlayerEvents events) {
        // Event 13 appears in every group below, so an event set containing it refreshes every
        // part of the controls. Other events refresh only the parts listed with them.
        if (events.containsAny(4, 5, 13)) {
            this.controls.updateTimeline();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            this.controls.updateProgress();
        }
        if (events.containsAny(8, 13)) {
            this.controls.updateRepeatButton();
        }
        if (events.containsAny(9, 13)) {
            this.controls.updateShuffleButton();
        }
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            this.controls.updateNavigation();
        }
        if (events.containsAny(11, 0, 13)) {
            this.controls.updateSeekButtons();
        }
        if (events.containsAny(12, 13)) {
            this.controls.updateSpeedButton();
        }
        if (events.containsAny(2, 13)) {
            this.controls.updatePlayPauseButton();
        }
    }

    @Override
    public final void onScrubStart(DefaultTimeBar defaultTimeBar, long positionMs) {
        // isScrubbing stays set for the duration of the drag, and the hide timeout is cancelled so
        // the controls stay up while dragging.
        this.controls.isScrubbing = true;
        if (this.controls.positionView != null) {
            // The label follows the thumb, formatted against startMs and durationMs. With no
            // position view, nothing is shown.
            this.controls.positionView.setText(Util.formatTime(this.controls.startMs, this.controls.durationMs, positionMs));
        }
        this.controls.dialog.cancelTimeout();
    }

    @Override
    public final void onScrubMove(DefaultTimeBar defaultTimeBar, long positionMs) {
        if (this.controls.positionView != null) {
            this.controls.positionView.setText(Util.formatTime(this.controls.startMs, this.controls.durationMs, positionMs));
        }
    }

    @Override
    public final void onScrubStop(DefaultTimeBar defaultTimeBar, long positionMs, boolean canceled) {
        this.controls.isScrubbing = false;
        // A cancelled scrub or a missing player skips the seek, but the timeout is still reset
        // below.
        if (!canceled && this.controls.player != null) {
            // In timeline mode, positionMs is measured across all windows and is turned into a
            // window index and an offset within it. This needs commands 17 and 10.
            if (this.controls.useTimeline) {
                VideoTrackHolder holder = (VideoTrackHolder) this.controls.player;
                if (holder.isCommandAvailable(17) && holder.isCommandAvailable(10)) {
                    Timeline timeline = ((AnalyticsMediaItem) holder).getTimeline();
                    int windowCount = timeline.getWindowCount();
                    int windowIndex = 0;
                    // Walk the windows until the scrub position falls inside one
                    while (true) {
                        long durationMs = Util.usToMs(timeline.getWindow(windowIndex, this.controls.currentWindowIndex, 0L).durationUs);
                        if (positionMs < durationMs) {
                            break;
                        } else if (windowIndex == windowCount - 1) {
                            positionMs = durationMs;
                            break;
                        } else {
                            positionMs -= durationMs;
                            windowIndex++;
                        }
                    }
                    holder.seekToWindow(windowIndex, positionMs, false);
                }
            } else {
                VideoTrackHolder holder = (VideoTrackHolder) this.controls.player;
                if (holder.isCommandAvailable(5)) {
                    // Otherwise the position is a plain seek within the current item, which needs
                    // command 5.
                    holder.seekToPosition(5, positionMs);
                }
            }
            this.controls.updateProgress();
        }
        // Runs whether or not a seek happened, ending the hold taken by onScrubStart.
        this.controls.dialog.resetTimeout();
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerSource player = this.controls.player;
        if (player != null) {
            PlayerControlView controlView = this.controls;
            // Any click restarts the hide timeout; with no player, the click is ignored entirely.
            controlView.dialog.resetTimeout();
            if (controlView.nextButton == view) {
                VideoTrackHolder holder = (VideoTrackHolder) player;
                if (holder.isCommandAvailable(9)) {
                    holder.seekToNext();
                }
            } else if (controlView.previousButton == view) {
                VideoTrackHolder holder = (VideoTrackHolder) player;
                if (holder.isCommandAvailable(7)) {
                    holder.seekToPrevious();
                }
            } else if (controlView.rewindButton == view) {
                // Rewind is skipped while getPlaybackState() returns 4.
                if (((AnalyticsMediaItem) player).getPlaybackState() != 4) {
                    VideoTrackHolder holder = (VideoTrackHolder) player;
                    if (holder.isCommandAvailable(12)) {
                        AnalyticsMediaItem item = (AnalyticsMediaItem) holder;
                        item.verifyApplicationThread();
                        holder.seekBy(12, item.seekBackIncrementMs);
                    }
                }
            } else if (controlView.fastForwardButton == view) {
                VideoTrackHolder holder = (VideoTrackHolder) player;
                if (holder.isCommandAvailable(11)) {
                    AnalyticsMediaItem item = (AnalyticsMediaItem) holder;
                    item.verifyApplicationThread();
                    holder.seekBy(11, -item.seekForwardIncrementMs);
                }
            } else if (controlView.playPauseButton == view) {
                // Util.shouldStartPlayback decides between starting and pausing, taking
                // restartOnEnded into account. Pausing clears playWhenReady, and only if command 1
                // is available.
                if (Util.shouldStartPlayback(player, controlView.restartOnEnded)) {
                    Util.startPlayback(player);
                } else {
                    VideoTrackHolder holder = (VideoTrackHolder) player;
                    if (holder.isCommandAvailable(1)) {
                        ((AnalyticsMediaItem) holder).setPlayWhenReady(false);
                    }
                }
            } else if (controlView.repeatButton == view) {
                if (((VideoTrackHolder) player).isCommandAvailable(15)) {
                    AnalyticsMediaItem item = (AnalyticsMediaItem) player;
                    item.verifyApplicationThread();
                    int mode = item.repeatMode;
                    int availableModes = controlView.availableRepeatModes;
                    // Pick the next repeat mode that is enabled, cycling through the three modes
                    for (int offset = 1; offset <= 2; offset++) {
                        int candidate = (mode + offset) % 3;
                        if (candidate == 0 || (candidate != 1 ? candidate == 2 && (availableModes & 2) != 0 : (availableModes & 1) != 0)) {
                            mode = candidate;
                            break;
                        }
                    }
                    item.setRepeatMode(mode);
                }
            } else if (controlView.shuffleButton == view) {
                if (((VideoTrackHolder) player).isCommandAvailable(14)) {
                    AnalyticsMediaItem item = (AnalyticsMediaItem) player;
                    item.verifyApplicationThread();
                    // enabled is the inverse of the flag just read, so the comparison below sees a
                    // change.
                    int enabled = !item.shuffleModeEnabled ? 1 : 0;
                    item.verifyApplicationThread();
                    if ((item.shuffleModeEnabled ? 1 : 0) != enabled) {
                        // The new flag is stored first. Then message 12 carrying it is sent to the
                        // engine's handler, followed by a ShuffleModeEvent and a refresh of the
                        // available commands.
                        item.shuffleModeEnabled = enabled != 0;
                        HandlerWrapper handler = item.engine.handler;
                        HandlerMessage msg = HandlerWrapper.obtainMessageHolder();
                        msg.message = handler.androidHandler.obtainMessage(12, enabled, 0);
                        msg.sendToTarget();
                        ShuffleModeEvent event = new ShuffleModeEvent(enabled != 0, 0);
                        El el = item.listeners;
                        el.c(9, event);
                        item.refreshCommands();
                        el.b();
                    }
                }
            } else if (controlView.speedButton == view) {
                // Popup buttons cancel the hide timeout so the controls stay visible while the
                // popup is open.
                controlView.dialog.cancelTimeout();
                controlView.showPopup(controlView.speedPopupId, controlView.speedButton);
            } else if (controlView.subtitleButton == view) {
                controlView.dialog.cancelTimeout();
                controlView.showPopup(controlView.subtitlePopupId, controlView.subtitleButton);
            } else if (controlView.settingsButton == view) {
                controlView.dialog.cancelTimeout();
                controlView.showPopup(controlView.settingsPopupId, controlView.settingsButton);
            } else if (controlView.fullScreenButton == view) {
                controlView.dialog.cancelTimeout();
                controlView.showPopup(controlView.fullScreenPopupId, controlView.fullScreenButton);
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Closing a popup restarts the hide timeout only when hideOnDismiss is set.
        if (this.controls.hideOnDismiss) {
            this.controls.dialog.resetTimeout();
        }
    }
}
