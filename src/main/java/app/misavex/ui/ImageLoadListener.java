/*
 * Glide request listener that drives the editor's progress bar around an image load. onLoadFailed
 * routes to onLoadCleared and onResourceReady routes to onLoadComplete. Both return false, so
 * Glide goes on with its own handling of the result. The two mode branches run the same steps.
 */
package app.misavex.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import app.layout.MediaScreenBinding;

public final class ImageLoadListener implements RequestListener<Drawable> {


    public final int mode;
    public final ActivityMisaVex editor;

    public ImageLoadListener(ActivityMisaVex activityMisaVex, int mode) {
        this.mode = mode;
        this.editor = activityMisaVex;
    }

    /** A failed load: the progress bar shows again (onLoadCleared); Glide still shows its error image. */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadCleared(target);
        return false;
    }

    /** A loaded image: the progress bar hides and the image spins once (onLoadComplete); Glide shows it. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The DataSource is passed on as its enum ordinal to fit the int parameter.
        onLoadComplete(resource, model, target, dataSource.ordinal());
        return false;
    }

    /**
     * Makes the progress bar visible again. A null binding leaves the screen untouched.
     */
    public final void onLoadCleared(Target target) {
        switch (this.mode) {
            case 0: {
                MediaScreenBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                MediaScreenBinding binding = this.editor.binding;
                if (binding != null) {

                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Hides the progress bar, then spins the rotating image once. The binding is read again before
     * each step, each time with its own null check.
     */
    public final void onLoadComplete(Object resource, Object model, Target target, int dataSource) {
        switch (this.mode) {
            case 0: {
                ActivityMisaVex activity = this.editor;

                MediaScreenBinding binding = activity.binding;

                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                // A full 0 to 360 degree turn with both pivot values at 0.5, lasting 1000 ms.
                // LinearInterpolator keeps the speed constant, so the turn has no ease in or out.
                Animation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotate.setDuration(1000L);
                rotate.setInterpolator(new LinearInterpolator());
                binding = activity.binding;
                if (binding != null) {

                    // Because the turn ends at 360 degrees, the image finishes where it began.
                    binding.rotatingImage.startAnimation(rotate);

                }
                return;
            }
            default: {
                ActivityMisaVex activity = this.editor;

                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }


                Animation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotate.setDuration(1000L);
                rotate.setInterpolator(new LinearInterpolator());
                binding = activity.binding;
                if (binding != null) {

                    binding.rotatingImage.startAnimation(rotate);
                }
                return;
            }
        }
    }
}
