package downloader.app.core.dpcreator;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/**
 * The first ring load of the older DP creator, as loadRingImage's own listener: the spinner goes once the
 * ring is in and the ring turns once; after a failed load the spinner stays.
 */
public final class RingLoadListener implements RequestListener<Drawable> {
    public final Activity_Main_DPCreater activity;

    public RingLoadListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Activity_Main_DPCreater.progressBar.setVisibility(View.GONE);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        Activity_Main_DPCreater.ringImage.startAnimation(rotateAnimation);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Activity_Main_DPCreater.progressBar.setVisibility(View.VISIBLE);
        return false;
    }
}
