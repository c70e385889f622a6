// Stand-in for the JieCao video player (fm.jiecao:jiecaovideoplayer), which no registry serves: the
// player view under its real name with the members the older video screen calls, playing the
// given path or URL in a platform VideoView. It has no full-screen mode, so backPress() never
// consumes the press.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;

    /** The player that last started playing; releaseAllVideos() stops it. */
    private static JCVideoPlayer current;

    public final VideoView videoView;
    public String url = "";
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.videoView = new VideoView(context);
        addView(this.videoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sets the path or URL to play; false when it is empty. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        return true;
    }

    public void startVideo() {
        if (current != null && current != this) {
            current.release();
        }
        current = this;
        this.videoView.setVideoURI(Uri.parse(this.url));
        this.videoView.start();
    }

    public void release() {
        this.videoView.stopPlayback();
    }

    /** True when the player consumed a back press (leaving full screen); the stand-in has none. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
