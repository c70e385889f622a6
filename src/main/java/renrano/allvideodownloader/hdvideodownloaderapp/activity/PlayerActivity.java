package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.videoUrl = intent.getStringExtra("url");
        this.videoId = intent.getStringExtra("id");
        this.listPosition = intent.getIntExtra("position", 0);
        this.savedPosition = intent.getLongExtra("seekPosition", 0L);
        readPlaylist(intent.hasExtra("list") ? intent.getStringExtra("list") : intent.getStringExtra("whatsapplist"));
        if (this.playlist.isEmpty() || this.listPosition < 0 || this.listPosition >= this.playlist.size()
                || (this.videoUrl != null && !this.videoUrl.equals(this.playlist.get(this.listPosition)))) {
            this.playlist.clear();
            this.listPosition = 0;
            if (this.videoUrl != null) {
                this.playlist.add(this.videoUrl);
            }
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        this.playerView = new PlayerView(this);
        root.addView(this.playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (intent.getBooleanExtra("show_share", false)) {
            TextView share = new TextView(this);
            share.setText("Share");
            share.setTextColor(Color.WHITE);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            share.setPadding(pad, pad, pad, pad);
            share.setOnClickListener(v -> shareCurrent());
            root.addView(share, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        this.binding = new GestureBinding(new View(this), new View(this));
        this.binding.gestureOverlay.setVisibility(View.GONE);
        this.binding.seekOverlay.setVisibility(View.GONE);
        root.addView(this.binding.gestureOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(this.binding.seekOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** The overlays shown during a swipe: gestureOverlay for volume/brightness, seekOverlay for seeking. */
    public static final class GestureBinding {
        public final View gestureOverlay;
        public final View seekOverlay;

        public GestureBinding(View gestureOverlay, View seekOverlay) {
            this.gestureOverlay = gestureOverlay;
            this.seekOverlay = seekOverlay;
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
