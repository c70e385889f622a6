// Stand-in for the JieCao video player (fm.jiecao:jiecaovideoplayer), which no registry serves: the
// standard player, which adds the thumbnail shown over the video until it starts.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public final ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbImageView = new ImageView(context);
        this.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(this.thumbImageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    public void startVideo() {
        super.startVideo();
        this.thumbImageView.setVisibility(View.GONE);
    }
}
