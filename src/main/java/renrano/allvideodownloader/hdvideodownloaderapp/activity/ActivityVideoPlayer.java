/*
 * Plays a single video whose location arrives in the intent extra "path", and shows the file name
 * next to an ExoPlayer-based player view. preparePlayer builds the player, wraps the path in one
 * media item, replaces the player's playlist with it by hand, restores the saved item index and
 * position, and starts preparation. releasePlayer first records the index, position and
 * play-when-ready into fields and then tears the player down. The lifecycle hooks pair the two:
 * onStart prepares, onPause and onStop release, and onResume prepares again only when player is
 * null, so the saved fields carry playback across a pause.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Checks;
import com.bumptech.glide.ListSupport;
import com.google.android.gms.internal.ads.SeekPositionException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;
import bindingcore.BindingBase;
import callbacks.BackPressHandler;
import clicks.ClickAction;
import collect.ArrayBackedList;
import databinding.VideoPlayerBinding;
import exoplayer.ExoPlayerImpl;
import exoplayer.FocusManager;
import exoplayer.HolderSnapshot;
import exoplayer.PlaybackInfo;
import exoplayer.PlayerBuilder;
import exoplayer.PlaylistPreparation;
import exoplayer.PlaylistTimeline;
import exoplayer.SourceHolder;
import media.ClippingBuilder;
import media.ClippingInfo;
import media.DrmBuilder;
import media.DrmInfo;
import media.LibraryInfo;
import media.ListenerEvent;
import media.LiveInfo;
import media.LocalInfo;
import media.MediaItem;
import media.MetadataInfo;
import media.RequestInfo;
import mediautil.PlayerHandler;
import mediautil.PlayerLog;
import mediautil.PlayerUtil;
import playeranalytics.Collector;
import playeranalytics.DefaultCollector;
import runnables.IndexedRunnable;
import source.MediaSourceBase;
import source.ShuffleOrderImpl;
import text.Cues;
import upstream.BandwidthEstimator;
import upstream.DefaultBandwidthEstimator;

public final class ActivityVideoPlayer extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public VideoPlayerBinding binding;
    public ExoPlayerImpl player;
    /**
     * Restored into the player by preparePlayer and overwritten by releasePlayer; it starts true,
     * so the first preparation plays as soon as the player is ready.
     */
    public boolean playWhenReady = true;
    /**
     * Starts at 0, so the first preparation opens the first item. The -1 branch in preparePlayer,
     * which keeps the player's own index and position, is taken only if this field holds -1.
     */
    public int savedWindowIndex;
    public long savedPosition;
    public final BackPressHandler onBackPressedCallback = new BackPressHandler(this, 4);

    /**
     * Creates a new player on each call and assigns it to player only after the playlist is set
     * and prepare() has run, so a SeekPositionException leaves player as it was.
     */
    public final void preparePlayer() {
        PlayerBuilder exoplayerBuilder = new PlayerBuilder(this);
        // Marks the builder as used; the check fails if it was already flagged, so each builder
        // feeds exactly one player.
        Checks.checkState(!exoplayerBuilder.buildCalled);
        exoplayerBuilder.buildCalled = true;

        // Initialize the Player
        ExoPlayerImpl exoPlayerImplObj = new ExoPlayerImpl(exoplayerBuilder);

        //Set Player on PlayerView
        VideoPlayerBinding playView1 = this.binding;
        // If the binding or the view is missing, the player is still built and prepared but not
        // shown.
        if (playView1 != null) {
            PlayerView playerview = playView1.playerView;
            if (playerview != null) {
                playerview.setPlayer(exoPlayerImplObj);
            }
        }

        //Generate MediaItem from file Uri and set it to the player
        String filurl = this.getIntent().getStringExtra("path");
        // A missing extra becomes an empty string so that Uri.parse is never handed null.
        if (filurl == null) {
            filurl = "";
        }

        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        List streamKeys = Collections.emptyList();
        ArrayBackedList iterable_ = ArrayBackedList.EMPTY;
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.parse(filurl);
        // A DRM license URI is allowed only together with a scheme, and a DrmInfo is attached only
        // when a scheme is set.
        Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        LocalInfo mediaItemConfig = uri != null ? new LocalInfo(uri, null, drmBuilder.scheme != null ? new DrmInfo(drmBuilder) : null, null, streamKeys, null, iterable_, null, -9223372036854775807L) : null;
        // The playlist holds exactly one MediaItem: the local file entry plus default clipping,
        // live settings, empty metadata and request info.
        List iterable_2 = ListSupport.listOf(new MediaItem("", new ClippingInfo(clippingBuilder), mediaItemConfig, new LiveInfo(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), MetadataInfo.EMPTY, requestInfo));

        int savedWindowIndex = this.savedWindowIndex;
        long savedPosition = this.savedPosition;
        exoPlayerImplObj.verifyApplicationThread();
        List mediaSources = new ArrayList();

        int startIndex = 0;
        int mediaSourceCount = iterable_2.size();
        int nOfMedia = mediaSourceCount;

        int mediaItemIndex_property = startIndex;
        // Converts each media item into a media source through the player's factory, keeping
        // playlist order.
        while (mediaItemIndex_property < nOfMedia) {
            MediaItem mediaItem = (MediaItem) iterable_2.get(mediaItemIndex_property);
            Object createdMediaSource = exoPlayerImplObj.mediaSourceFactory.createMediaSource(mediaItem);
            mediaSources.add(createdMediaSource);

            int mediaItemIndex = mediaItemIndex_property + 1;
            mediaItemIndex_property = mediaItemIndex;
        }

        exoPlayerImplObj.verifyApplicationThread();
        int currentWindowIndex = exoPlayerImplObj.getCurrentWindowIndexInternal(exoPlayerImplObj.playbackInfo);
        long currentPosition = exoPlayerImplObj.getCurrentPosition();
        // Counts one more operation awaiting acknowledgement before the playlist is replaced.
        int pendingOperationAcknowledgement_property = exoPlayerImplObj.pendingOperationAcks + 1;
        exoPlayerImplObj.pendingOperationAcks = pendingOperationAcknowledgement_property;
        // Clears any previous playlist from the end backwards, then rebuilds the shuffle order
        // without the removed entries.
        if (!exoPlayerImplObj.mediaSourceHolders.isEmpty()) {
            int holderSize = exoPlayerImplObj.mediaSourceHolders.size();
            int nOfSourceHolders = holderSize;

            int holderIndex = nOfSourceHolders - 1;
            while (holderIndex >= 0) {
                exoPlayerImplObj.mediaSourceHolders.remove(holderIndex);
                holderIndex = holderIndex - 1;
            }

            // Drop the removed holders from the shuffle order and shift the remaining indices down
            ShuffleOrderImpl shuffleOrderObj = exoPlayerImplObj.shuffleOrder;
            int[] previousShuffle = shuffleOrderObj.shuffled;
            int[] newShuffleOrder = new int[previousShuffle.length - nOfSourceHolders];
            int offset = 0;

            int previousShuffleIndex_property = 0;
            while (previousShuffleIndex_property < previousShuffle.length) {
                int shuffledWindowId = previousShuffle[previousShuffleIndex_property];
                // Entries below nOfSourceHolders point at removed holders and are skipped, and
                // offset counts them so that later entries move left; larger entries shift down by
                // nOfSourceHolders. Example: shuffled [3,0,2,1] with 2 holders removed gives
                // [1,0]. Here 3 lands at index 0 as 1, 0 is dropped, 2 lands at index 1 as 0, and
                // 1 is dropped.
                if (shuffledWindowId >= 0 && shuffledWindowId < nOfSourceHolders) {
                    ++offset;
                } else {
                    int targetIndex = previousShuffleIndex_property - offset;
                    shuffledWindowId -= shuffledWindowId >= 0 ? nOfSourceHolders : 0;
                    newShuffleOrder[targetIndex] = shuffledWindowId;
                }

                previousShuffleIndex_property++;
            }

            // The new order gets its own Random, seeded from the old one's next long.
            exoPlayerImplObj.shuffleOrder = new ShuffleOrderImpl(newShuffleOrder, new Random(shuffleOrderObj.random.nextLong()));
        }

        List<SourceHolder> mediaSourceHolders = new ArrayList<>();
        int mediaSourceIndex_property = 0;

        // Each source gets a holder, which is kept in the local list for the internal player and
        // also stored as a HolderSnapshot at the same index in the player's list.
        while (mediaSourceIndex_property < mediaSources.size()) {
            MediaSourceBase mediaSourceObj = (MediaSourceBase) mediaSources.get(mediaSourceIndex_property);
            SourceHolder mediaSourceHolderObj = new SourceHolder(mediaSourceObj, exoPlayerImplObj.useLazyPreparation);
            mediaSourceHolders.add(mediaSourceHolderObj);
            exoPlayerImplObj.mediaSourceHolders.add(mediaSourceIndex_property, new HolderSnapshot(mediaSourceHolderObj.uid, mediaSourceHolderObj.mediaSource));

            mediaSourceIndex_property++;
        }

        // Adds the new holders to the shuffle order, after which the timeline is rebuilt from the
        // updated holder list.
        exoPlayerImplObj.shuffleOrder = exoPlayerImplObj.shuffleOrder.withInserted(mediaSourceHolders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(exoPlayerImplObj.mediaSourceHolders, exoPlayerImplObj.shuffleOrder);
        boolean timelineEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        // A saved index beyond a non-empty timeline cannot be seeked to, and it aborts
        // preparation.
        if (!timelineEmpty && savedWindowIndex >= windowCount) {
            throw new SeekPositionException();
        } else {
            // An index of -1 keeps the position the player already had; otherwise the saved index
            // and millisecond position are used.
            int startWindowIndex = savedWindowIndex == -1 ? currentWindowIndex : savedWindowIndex;
            long startPosition = savedWindowIndex == -1 ? currentPosition : savedPosition;
            PlaybackInfo playbackInfo = exoPlayerImplObj.maskTimelineAndPosition(exoPlayerImplObj.playbackInfo, timeline, exoPlayerImplObj.getPeriodPositionUsOrMaskWindowPosition(timeline, startWindowIndex, startPosition));
            int playbackState = playbackInfo.playbackState;
            // Unless the index is -1 or the state is already 1, the state becomes 2 when the start
            // index lies inside a non-empty timeline, and 4 otherwise.
            if (startWindowIndex != -1 && playbackState != 1) {
                if (!timeline.isEmpty() && startWindowIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            playbackInfo = playbackInfo.copyWithPlaybackState(playbackState);

            // Hands the holders, the shuffle order, the start index and the start position
            // (converted from milliseconds to microseconds) to the internal player as message 17.
            exoPlayerImplObj.internalPlayer.handler.obtainMessage(17, new PlaylistPreparation(mediaSourceHolders, exoPlayerImplObj.shuffleOrder, startWindowIndex, PlayerUtil.msToUs(startPosition))).sendToTarget();
            // A discontinuity is reported only when the period uid changes and the previous
            // timeline was not empty.
            boolean positionDiscontinuity = !exoPlayerImplObj.playbackInfo.periodId.periodUid.equals(playbackInfo.periodId.periodUid) && !exoPlayerImplObj.playbackInfo.timeline.isEmpty();

            // Publishes the masked state before prepare(); setPlayWhenReady then applies the value
            // saved by the last release.
            exoPlayerImplObj.updatePlaybackInfo(playbackInfo, 0, 1, positionDiscontinuity, 4, exoPlayerImplObj.getCurrentPositionUsInternal(playbackInfo), -1, false);
            exoPlayerImplObj.setPlayWhenReady(this.playWhenReady);
            exoPlayerImplObj.prepare();
            this.player = exoPlayerImplObj;
        }
    }

    /**
     * Always leaves player null, so that onResume builds a new one; when player is already null,
     * this is the only effect.
     */
    public final void releasePlayer() {
        ExoPlayerImpl exoplayerBuilder = this.player;
        if (exoplayerBuilder != null) {
            // These values are saved before teardown so that the next preparePlayer resumes at the
            // same item and position with the same play-when-ready.
            this.savedPosition = exoplayerBuilder.getCurrentPosition();
            this.savedWindowIndex = exoplayerBuilder.getCurrentMediaItemIndex();
            this.playWhenReady = exoplayerBuilder.getPlayWhenReady();

            //Stop and release the player
            ExoPlayerImpl releasedPlayer = exoplayerBuilder;
            // Logs the player's identity hash, device info and registered modules; the modules
            // string is read under the LibraryInfo class lock.
            StringBuilder releaseMessage = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(releasedPlayer))).append(" [AndroidXMedia3/1.2.1] [").append(PlayerUtil.DEVICE_DEBUG_INFO).append("] [");
            HashSet registeredModules = LibraryInfo.registeredModules;
            String modules;
            synchronized (LibraryInfo.class) {
                modules = LibraryInfo.registeredModulesString;
            }
            PlayerLog.info("ExoPlayerImpl", releaseMessage.append(modules).append("]").toString());
            releasedPlayer.verifyApplicationThread();
            // Below SDK 21 the player may hold an extra AudioTrack, which is released and cleared
            // here.
            if (PlayerUtil.SDK_INT < 21) {
                AudioTrack keptAudioTrack = releasedPlayer.keepSessionIdAudioTrack;
                if (keptAudioTrack != null) {
                    keptAudioTrack.release();
                    releasedPlayer.keepSessionIdAudioTrack = null;
                }
            }

            releasedPlayer.audioBecomingNoisyManager.setEnabled(false);
            releasedPlayer.wakeLockManager.setStayAwake(false);
            releasedPlayer.wifiLockManager.setStayAwake(false);
            FocusManager focusManager = releasedPlayer.audioFocusManager;
            // Detaches the player from the focus manager, then gives up audio focus.
            focusManager.playerControl = null;
            focusManager.abandonFocus();
            // When the internal player's release returns false, listeners get event 10 before they
            // are released themselves.
            if (!releasedPlayer.internalPlayer.release()) {
                releasedPlayer.listeners.sendEvent(10, new ListenerEvent(8));
            }

            releasedPlayer.listeners.release();
            // Drops queued playback-info updates and detaches the analytics collector from the
            // bandwidth meter's events.
            releasedPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = releasedPlayer.bandwidthMeter;
            Collector analyticsCollector = releasedPlayer.analyticsCollector;
            ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
            PlaybackInfo currentInfo = releasedPlayer.playbackInfo;
            // The final playback info is built in steps. It takes the estimated position if
            // sleeping for offload, then state 1, then a loading period equal to the current
            // period, then a buffered position equal to the current position and zero total
            // buffered duration.
            if (currentInfo.sleepingForOffload) {
                releasedPlayer.playbackInfo = currentInfo.copyWithEstimatedPosition();
            }
            PlaybackInfo idleInfo = releasedPlayer.playbackInfo.copyWithPlaybackState(1);
            releasedPlayer.playbackInfo = idleInfo;
            PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            releasedPlayer.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            releasedPlayer.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultCollector defaultCollector = (DefaultCollector) releasedPlayer.analyticsCollector;
            PlayerHandler collectorHandler = defaultCollector.handler;
            // The collector's handler must exist; IndexedRunnable 8 is then posted to it with the
            // collector.
            Checks.checkNotNull(collectorHandler);
            collectorHandler.post(new IndexedRunnable(8, defaultCollector));
            releasedPlayer.trackSelector.release();
            releasedPlayer.removeSurfaceCallbacks();
            // A surface the player owns is released and cleared; the surface callbacks were
            // removed just before.
            Surface ownedSurface = releasedPlayer.ownedSurface;
            if (ownedSurface != null) {
                ownedSurface.release();
                releasedPlayer.ownedSurface = null;
            }

            releasedPlayer.currentCueGroup = Cues.EMPTY_TIME_ZERO;
        }
        this.player = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the Layout View
        LayoutInflater inflaterObj = this.getLayoutInflater();
        // Inflates the player layout into a binding; its root view, or null when the binding is
        // null, becomes the content view.
        VideoPlayerBinding playerBinding = (VideoPlayerBinding) BindingBase.inflateInternal(inflaterObj, 2131558455, null, false, null);
        this.binding = playerBinding;
        View mainView = this.binding != null ? this.binding.root : null;
        this.setContentView(mainView);

        //Set the on Back Button
        BackPressHandler onBackBtnObj = this.onBackPressedCallback;
        // Registers the back handler tied to this activity's lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, onBackBtnObj);

        // Attach the close button's click action
        VideoPlayerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View closeView = currentBinding.closeButton;
            if (closeView != null) {
                closeView.setOnClickListener(new ClickAction(8, this));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            TextView textView = currentBinding.fileNameText;
            if (textView != null) {
                // Shows only the file-name part of the path extra.
                String filurl = this.getIntent().getStringExtra("path");
                String filename = "";
                if (filurl != null) {
                    filename = filurl;
                }

                File videoFile = new File(filename);
                textView.setText(videoFile.getName());
            }
        }
    }

    //Play Resume on Activity Lifecycle States
    @Override
    public final void onStart() {
        super.onStart();
        this.preparePlayer();
    }

    @Override
    public final void onStop() {
        // If onPause ran first, player is already null and this release does nothing.
        super.onStop();
        this.releasePlayer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After onStart the player exists and this is skipped; after a pause without a stop,
        // onPause left it null, and it is rebuilt from the saved fields.
        if (this.player == null) {
            this.preparePlayer();
        }
    }
}
