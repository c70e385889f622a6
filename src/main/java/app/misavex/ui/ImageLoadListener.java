package app.misavex.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import request.ImageRequestListener;
import target.ImageTarget;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import app.layout.MediaScreenBinding;

/**
 * Image request listener whose two modes behave the same: show the progress bar when a load is
 * cleared, hide it and spin the image once when a load completes.
 */
public final class ImageLoadListener implements ImageRequestListener {


    public final int mode;
    public final ActivityMisaVex editor;

    public ImageLoadListener(ActivityMisaVex activityMisaVex, int mode) {
        this.mode = mode;
        this.editor = activityMisaVex;
    }

    @Override
    public final void onLoadCleared(ImageTarget target) {
        switch (this.mode) {
            case 0: {
                MediaScreenBinding binding = this.editor.binding;
                if (binding != null) {
                    // The progress bar stays visible until a new load completes.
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

    @Override
    public final void onLoadComplete(Object resource, Object model, ImageTarget target, int dataSource) {
        switch (this.mode) {
            case 0: {
                ActivityMisaVex activity = this.editor;

                MediaScreenBinding binding = activity.binding;

                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                // Rotates 0 to 360 degrees about the view's centre; type 1 is RELATIVE_TO_SELF, so
                // 0.5f means half the view's width and half its height.
                Animation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                // One full turn in 1000 ms at constant speed; with no repeat count set it plays
                // once.
                rotate.setDuration(1000L);
                rotate.setInterpolator(new LinearInterpolator());
                binding = activity.binding;
                if (binding != null) {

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
