package app.fentadex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import app.callbacks3.TimeBarListener;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

/**
 * The floating player: the video goes on playing in a small window drawn over other apps (it needs
 * the draw-over-apps permission). sourceType says where its list came from: "downloaded"
 * (VideoDetailsBucket rows), "whatsapp" (status paths) or "intent" (one file, no list).
 */
public final class FentaDexController implements AudioManager.OnAudioFocusChangeListener {
   public final Context context;
   public final String sourceType;
   public String currentPath;
   public final List downloadedVideos;
   public final List whatsappFiles;
   public int currentIndex;
   public ExoPlayer player;
   public WindowManager windowManager;
   public WindowManager.LayoutParams layoutParams;
   public View rootView;
   public PlayerView playerView;
   public int offsetX;
   public int offsetY;
   public long lastToggleTime;
   // The window size applied (0 small, 1 large) and the one the resize button applies next.
   public int mode;
   public int layoutType = 1;
   // The video is not wider than high, so the window is upright.
   public boolean audioDetected;
   // Paused by the user: a scrub on the time bar leaves it paused.
   public boolean isEnabled;
   public AudioFocusRequest focusRequest;

   public FentaDexController(Context context, String sourceType, String path, List downloadedVideos, List whatsappFiles, int index) {
      this.context = context;
      this.sourceType = sourceType;
      this.currentPath = path;
      this.downloadedVideos = downloadedVideos;
      this.whatsappFiles = whatsappFiles;
      this.currentIndex = index;
   }

   /** Adds the window over other apps and plays currentPath from the given position (ms). */
   public void start(long position) {
      this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
      this.player = new ExoPlayer.Builder(this.context).build();
      FrameLayout root = new FrameLayout(this.context);
      root.setBackgroundColor(Color.BLACK);
      PlayerView view = new PlayerView(this.context);
      view.setPlayer(this.player);
      view.setOnTouchListener(new DragTouchListener(this));
      DefaultTimeBar timeBar = view.findViewById(androidx.media3.ui.R.id.exo_progress);
      if (timeBar != null) {
         timeBar.addListener(new TimeBarListener(this, 2));
      }
      this.playerView = view;
      root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      LinearLayout top = new LinearLayout(this.context);
      top.addView(button(R.string.floating_open, 0));
      top.addView(button(R.string.floating_size, 4));
      top.addView(button(R.string.player_close, 3));
      LinearLayout bottom = new LinearLayout(this.context);
      bottom.addView(button(R.string.player_previous, 2));
      bottom.addView(button(R.string.player_play_pause, 5));
      bottom.addView(button(R.string.next, 1));
      root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
      root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
      this.rootView = root;
      // 2038 is TYPE_APPLICATION_OVERLAY; the window takes no key focus, so the app below keeps it.
      this.layoutParams = new WindowManager.LayoutParams(0, 0, 2038, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
      this.layoutParams.gravity = Gravity.TOP | Gravity.START;
      setLayoutMode(0, this.audioDetected);
      this.windowManager.addView(root, this.layoutParams);
      this.player.setMediaItem(MediaItem.fromUri(toUri(this.currentPath)), position);
      this.player.prepare();
      play();
   }

   private TextView button(int label, int actionId) {
      TextView view = new TextView(this.context);
      view.setText(label);
      view.setTextColor(Color.WHITE);
      view.setTextSize(12);
      int pad = (int) (6 * this.context.getResources().getDisplayMetrics().density);
      view.setPadding(pad, pad, pad, pad);
      view.setOnClickListener(new PlayerClickListener(this, actionId));
      return view;
   }

   private static Uri toUri(String path) {
      return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
   }

   /** Sizes the window: half (mode 0) or most (mode 1) of the screen width, upright or wide. */
   public void setLayoutMode(int mode, boolean portrait) {
      this.mode = mode;
      this.layoutType = mode == 0 ? 1 : 0;
      int screen = this.context.getResources().getDisplayMetrics().widthPixels;
      int width = mode == 0 ? screen / 2 : screen * 4 / 5;
      this.layoutParams.width = portrait ? width * 9 / 16 : width;
      this.layoutParams.height = portrait ? width : width * 9 / 16;
      this.layoutParams.x = this.offsetX;
      this.layoutParams.y = this.offsetY;
      if (this.rootView != null && this.rootView.getParent() != null) {
         this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
      }
   }

   /** The next (true) or previous item of the list the player came with; nothing past its ends. */
   public void playAdjacent(boolean next) {
      List list = this.downloadedVideos != null ? this.downloadedVideos : this.whatsappFiles;
      int index = this.currentIndex + (next ? 1 : -1);
      if (list == null || index < 0 || index >= list.size() || this.player == null) {
         return;
      }
      Object item = list.get(index);
      this.currentIndex = index;
      this.currentPath = item instanceof VideoDetailsBucket ? ((VideoDetailsBucket) item).getVideoPath() : String.valueOf(item);
      this.player.setMediaItem(MediaItem.fromUri(toUri(this.currentPath)));
      this.player.prepare();
      play();
   }

   public void play() {
      AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
      if (audioManager != null) {
         if (this.focusRequest == null) {
            this.focusRequest = AppUtils.createAudioFocusBuilder().setOnAudioFocusChangeListener(this).build();
         }
         audioManager.requestAudioFocus(this.focusRequest);
      }
      if (this.player != null) {
         this.player.play();
      }
   }

   public void pause() {
      if (this.player != null) {
         this.player.pause();
      }
   }

   /** Another app took the sound: the video pauses. */
   @Override
   public void onAudioFocusChange(int focusChange) {
      if (focusChange < 0) {
         pause();
      }
   }

   /** Closes the window and releases the player. */
   public void stopPlayer() {
      AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
      if (this.focusRequest != null && audioManager != null) {
         audioManager.abandonAudioFocusRequest(this.focusRequest);
         this.focusRequest = null;
      }
      if (this.player != null) {
         this.playerView.setPlayer(null);
         this.player.release();
         this.player = null;
      }
      if (this.rootView != null && this.rootView.getParent() != null) {
         this.windowManager.removeView(this.rootView);
      }
   }
}
