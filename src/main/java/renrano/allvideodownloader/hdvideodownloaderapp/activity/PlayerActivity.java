package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;

import app.callbacks3.DelayedPlayerAction;
import app.fentadex.FentaDexController;
import app.callbacks3.PlayerClickListener;
import app.callbacks3.PlayerGestureAdjuster;
import app.callbacks3.TouchListener;
import app.callbacks3.VideoSizeListener;
import app.dialogs.DialogUtils;
import app.ui.PreferenceHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a downloaded file with Media3's ExoPlayer in a PlayerView built in code.
 * Extras: "url" (file path or URI to play), "position" and "list" or "whatsapplist" (JSON array of
 * paths or of items with a "videoPath" or "path"; when the entry at position is "url" the list
 * becomes the playlist starting there),
 * "seekPosition" (ms), "show_share" (adds a share action) and "id" (kept in {@link #videoId}).
 */
public class PlayerActivity extends AppCompatActivity {
    public static final int UNSET_INT = -1;
    public ExoPlayer player;
    public PlayerView playerView;
    public String videoUrl;
    public String videoId;
    public final List<String> playlist = new ArrayList<>();
    public int listPosition;
    public long savedPosition;
    public boolean wasPlaying = true;
    /** While the player controls are shown, touches are left to them (no swipe gestures). */
    public boolean controllerShown;
    /** Swipe gestures over the video; null until gesture handling is attached. */
    public GestureDetectorCompat gestureDetectorCompat;
    /** Orientation and brightness at the start of a swipe; -1 while unset. */
    public int savedOrientation = -1;
    public float savedBrightness = -1.0f;
    public boolean isFirstScroll = true;
    /** Position (ms) a seek swipe has reached; -1 while none is pending. */
    public long scrubPosition = -1;
    /** Message 3 seeks the player to scrubPosition once the swipe ends. */
    public final Handler gestureDetector = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 3) {
            if (this.player != null && this.scrubPosition >= 0) {
                this.player.seekTo(this.scrubPosition);
            }
            this.scrubPosition = -1;
            return true;
        }
        return false;
    });
    private GestureBinding binding;

    // Members the player's listeners in app/callbacks3 use.
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The pending DelayedPlayerAction (kind 1) that hides the loading view after the first frame size. */
    public Runnable hideControlsRunnable;
    /** True when the video is not wider than high (VideoSizeListener): the screen stays portrait. */
    public boolean audioOnly;
    public boolean firstLoad;
    public boolean isPendingSeek;
    public boolean isLandscapeLocked;
    /** Set once the user rotated by hand; the video's own shape no longer picks the orientation. */
    public boolean manualRotation;
    public AudioManager audioManager;
    public final Lazy preferences = LazyKt.lazy(() -> PreferenceHelper.getInstance(this));
    /** The downloaded items of the "list" extra, when it carries them (shared by PlayerClickListener 7). */
    public List<VideoDetailsBucket> downloadedVideos;
    /** The status paths of the "whatsapplist" extra. */
    public List<String> whatsappVideos;
    public int whatsappPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.videoUrl = intent.getStringExtra("url") != null ? intent.getStringExtra("url") : "";
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.videoId = intent.getStringExtra("id");
        this.listPosition = intent.getIntExtra("position", 0);
        this.savedPosition = intent.getLongExtra("seekPosition", 0L);
        readPlaylist(intent.hasExtra("list") ? intent.getStringExtra("list") : intent.getStringExtra("whatsapplist"));
        try {
            if (intent.hasExtra("list") && !this.playlist.isEmpty()) {
                this.downloadedVideos = Arrays.asList(new com.google.gson.Gson().fromJson(intent.getStringExtra("list"), VideoDetailsBucket[].class));
            } else if (intent.hasExtra("whatsapplist") && !this.playlist.isEmpty()) {
                this.whatsappVideos = new ArrayList<>(this.playlist);
            }
        } catch (RuntimeException e) {
            this.downloadedVideos = null;
        }
        if (this.playlist.isEmpty() || this.listPosition < 0 || this.listPosition >= this.playlist.size()
                || (!this.videoUrl.isEmpty() && !this.videoUrl.equals(this.playlist.get(this.listPosition)))) {
            this.playlist.clear();
            this.listPosition = 0;
            this.downloadedVideos = null;
            this.whatsappVideos = null;
            if (!this.videoUrl.isEmpty()) {
                this.playlist.add(this.videoUrl);
            }
        }
        this.whatsappPosition = this.listPosition;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        PlayerView playerView = new PlayerView(this);
        this.playerView = playerView;
        root.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar loading = new ProgressBar(this);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Swipe overlays: volume and brightness (gestureOverlay), seek position (seekOverlay).
        LinearLayout gesture = new LinearLayout(this);
        gesture.setOrientation(LinearLayout.VERTICAL);
        ProgressBar volume = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        ProgressBar brightness = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        Button volumeText = new Button(this);
        Button brightnessText = new Button(this);
        gesture.addView(volumeText);
        gesture.addView(volume);
        gesture.addView(brightnessText);
        gesture.addView(brightness);
        TextView seek = new TextView(this);
        seek.setTextColor(Color.WHITE);
        root.addView(gesture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(seek, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The how-to hint, until it is dismissed once ("playerDemo").
        ConstraintLayout demo = new ConstraintLayout(this);
        TextView hint = new TextView(this);
        hint.setText(R.string.player_hint);
        hint.setTextSize(18);
        int hintPad = (int) (32 * getResources().getDisplayMetrics().density);
        hint.setPadding(hintPad, hintPad, hintPad, hintPad);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.WHITE);
        demo.addView(hint, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        demo.setBackgroundColor(0xAA000000);
        demo.setOnClickListener(new PlayerClickListener(this, 6));
        root.addView(demo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        demo.setVisibility(((PreferenceHelper) this.preferences.getValue()).prefs.getBoolean("playerDemo", false) ? View.GONE : View.VISIBLE);

        // The player's buttons, each one PlayerClickListener kind.
        AppCompatImageButton lock = new AppCompatImageButton(this);
        LinearLayout top = new LinearLayout(this);
        top.addView(button(R.string.player_close, 10));
        if (intent.getBooleanExtra("show_share", false)) {
            top.addView(button(R.string.menu_share, 7));
        }
        top.addView(button(R.string.player_rotate, 8));
        top.addView(button(R.string.player_fullscreen, 4));
        top.addView(button(R.string.player_float, 9));
        lock.setOnClickListener(new PlayerClickListener(this, 5));
        // Open padlock while the controls work; PlayerClickListener 5 shows the closed one.
        lock.setImageResource(R.drawable.ic_sa_lock);
        lock.setBackgroundColor(Color.TRANSPARENT);
        lock.setContentDescription(getString(R.string.player_lock));
        int lockSize = (int) (48 * getResources().getDisplayMetrics().density);
        lock.setMinimumWidth(lockSize);
        lock.setMinimumHeight(lockSize);
        top.addView(lock);
        LinearLayout bottom = new LinearLayout(this);
        bottom.addView(button(R.string.player_previous, 3));
        bottom.addView(button(R.string.player_play_pause, 0));
        bottom.addView(button(R.string.next, 2));
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Above the PlayerView controller's own time bar and position texts.
        bottomParams.bottomMargin = (int) (96 * getResources().getDisplayMetrics().density);
        root.addView(bottom, bottomParams);

        this.binding = new GestureBinding(gesture, seek, playerView, lock, demo, loading, volume, volumeText, brightness, brightnessText);
        this.binding.gestureOverlay.setVisibility(View.GONE);
        this.binding.seekOverlay.setVisibility(View.GONE);
        this.gestureDetectorCompat = new GestureDetectorCompat(this, new SwipeListener());
        playerView.setOnTouchListener(new TouchListener(0, this));
        setContentView(root);
    }

    /** The overlays shown during a swipe: gestureOverlay for volume/brightness, seekOverlay for seeking. */
    public static final class GestureBinding {
        public final View gestureOverlay;
        public final View seekOverlay;
        public final View playerView;
        public final View lockButton;
        public final View demoLayout;
        public final View loadingView;
        public final View volumeProgress;
        public final View volumeText;
        public final View brightnessProgress;
        public final View brightnessText;

        public GestureBinding(View gestureOverlay, View seekOverlay, View playerView, View lockButton, View demoLayout, View loadingView,
                View volumeProgress, View volumeText, View brightnessProgress, View brightnessText) {
            this.gestureOverlay = gestureOverlay;
            this.seekOverlay = seekOverlay;
            this.playerView = playerView;
            this.lockButton = lockButton;
            this.demoLayout = demoLayout;
            this.loadingView = loadingView;
            this.volumeProgress = volumeProgress;
            this.volumeText = volumeText;
            this.brightnessProgress = brightnessProgress;
            this.brightnessText = brightnessText;
        }
    }

    private TextView button(int label, int kind) {
        TextView view = new TextView(this);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new PlayerClickListener(this, kind));
        return view;
    }

    /**
     * Swipes over the video (TouchListener feeds it): up/down on the right half sets the volume,
     * on the left half the brightness (PlayerGestureAdjuster 1 and 2), sideways seeks on release.
     */
    private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        private boolean sideways;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent start, MotionEvent now, float dx, float dy) {
            if (start == null || player == null) {
                return false;
            }
            float moveX = now.getX() - start.getX();
            float moveY = start.getY() - now.getY();
            if (isFirstScroll) {
                isFirstScroll = false;
                sideways = Math.abs(moveX) > Math.abs(moveY);
            }
            if (sideways) {
                long duration = Math.max(player.getDuration(), 0);
                scrubPosition = Math.max(0, Math.min(duration, player.getCurrentPosition() + (long) (moveX / playerView.getWidth() * 90_000)));
                getBinding().seekOverlay.setVisibility(View.VISIBLE);
                ((TextView) getBinding().seekOverlay).setText(androidx.media3.common.util.Util.getStringForTime(new StringBuilder(), new java.util.Formatter(), scrubPosition));
            } else {
                getBinding().gestureOverlay.setVisibility(View.VISIBLE);
                float change = moveY / playerView.getHeight();
                new PlayerGestureAdjuster(PlayerActivity.this, start.getX() > playerView.getWidth() / 2f ? 1 : 2).invoke(change);
            }
            return true;
        }
    }

    public GestureBinding getBinding() {
        return this.binding;
    }

    /** Accepts a JSON array of strings or of objects carrying "videoPath" (or "path"). */
    private void readPlaylist(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONArray array = json.trim().startsWith("{") ? new JSONObject(json).optJSONArray("list") : new JSONArray(json);
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                String path = item instanceof JSONObject ? ((JSONObject) item).optString("videoPath", ((JSONObject) item).optString("path", null)) : (item instanceof String ? (String) item : null);
                if (path != null) {
                    this.playlist.add(path);
                }
            }
        } catch (Exception e) {
            this.playlist.clear();
        }
    }

    private static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public void preparePlayer() {
        if (this.player != null || this.playlist.isEmpty()) {
            return;
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        this.playerView.setPlayer(exoPlayer);
        List<MediaItem> items = new ArrayList<>();
        for (String path : this.playlist) {
            items.add(MediaItem.fromUri(toUri(path)));
        }
        exoPlayer.setMediaItems(items, this.listPosition, this.savedPosition);
        exoPlayer.addListener(new VideoSizeListener(this));
        exoPlayer.setPlayWhenReady(this.wasPlaying);
        exoPlayer.prepare();
        this.player = exoPlayer;
    }

    public void releasePlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            this.savedPosition = exoPlayer.getCurrentPosition();
            this.listPosition = exoPlayer.getCurrentMediaItemIndex();
            this.wasPlaying = exoPlayer.getPlayWhenReady();
            this.playerView.setPlayer(null);
            exoPlayer.release();
        }
        this.player = null;
    }

    public void pausePlayback() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    public void resumePlayback() {
        if (this.player != null) {
            this.player.play();
        }
    }

    /** Shows or hides the status and navigation bars. */
    public void setSystemBarsVisible(boolean visible) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Shares the item now playing; a plain path goes through the app's FileProvider. */
    public void shareCurrent() {
        int index = this.player != null ? this.player.getCurrentMediaItemIndex() : this.listPosition;
        if (index < 0 || index >= this.playlist.size()) {
            return;
        }
        String path = this.playlist.get(index);
        try {
            Uri uri = path.contains("://") ? Uri.parse(path) : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, null));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Next (true) or previous item of the list; the share and position follow it. */
    public void skipVideo(boolean next) {
        if (this.player == null) {
            return;
        }
        if (next ? this.player.hasNextMediaItem() : this.player.hasPreviousMediaItem()) {
            if (next) {
                this.player.seekToNextMediaItem();
            } else {
                this.player.seekToPreviousMediaItem();
            }
            this.listPosition = this.player.getCurrentMediaItemIndex();
            this.whatsappPosition = this.listPosition;
        } else {
            Toast.makeText(this, next ? R.string.player_last_video : R.string.player_first_video, Toast.LENGTH_SHORT).show();
        }
    }

    /** Landscape full screen without system bars, or back to the video's own orientation. */
    public void setFullscreenMode(boolean fullscreen) {
        setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setSystemBarsVisible(!fullscreen);
        if (!fullscreen) {
            lockOrientation(this.audioOnly);
        }
    }

    /** Unlocks the controls that PlayerClickListener 5 locked. */
    public void showController() {
        this.controllerShown = false;
        this.playerView.setUseController(true);
        this.playerView.showController();
        ((AppCompatImageButton) getBinding().lockButton).setImageResource(R.drawable.ic_sa_lock);
    }

    /** The orientation that fits the video, unless the user rotated or locked landscape. */
    public void lockOrientation(boolean portrait) {
        if (!this.manualRotation && !this.isLandscapeLocked) {
            setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /** After a rotation: the controls take the new system-bar insets. */
    public void updateControlMargins(boolean animate) {
        ViewCompat.requestApplyInsets(getWindow().getDecorView());
    }

    /**
     * PlayerClickListener 9: the floating player first needs the draw-over-apps permission, asked
     * through PlayerGestureAdjuster 0. With it, the video goes on in the floating player
     * (FentaDexController) from where it is, with its list, and this screen closes.
     */
    public void launchFentaDex() {
        if (!Settings.canDrawOverlays(this)) {
            pausePlayback();
            DialogUtils.showPermissionDialog(this, new PlayerGestureAdjuster(this, 0));
            return;
        }
        int index = this.player != null ? this.player.getCurrentMediaItemIndex() : this.listPosition;
        if (index < 0 || index >= this.playlist.size()) {
            return;
        }
        String source = this.downloadedVideos != null ? "downloaded" : this.whatsappVideos != null ? "whatsapp" : "intent";
        long position = this.player != null ? this.player.getCurrentPosition() : this.savedPosition;
        new FentaDexController(getApplicationContext(), source, this.playlist.get(index), this.downloadedVideos, this.whatsappVideos, index).start(position);
        exitPlayer();
    }

    public void exitPlayer() {
        releasePlayer();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        preparePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }
}
