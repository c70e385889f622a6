/*
 * Glide request listener that puts a fallback drawable into an image view when a load fails, with
 * mode choosing the drawable: 0 and any unlisted mode give user_icon, 1 gives lok_dp and 2 gives
 * ic_no_image. Both callbacks return false, which lets Glide go on with its own handling of the
 * target; on success nothing beyond parameter checks happens.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTargetListener implements com.bumptech.glide.request.RequestListener {
    public final int mode;
    public final AppCompatImageView imageView;

    public ImageTargetListener(AppCompatImageView appCompatImageView, int i) {
        this.mode = i;
        this.imageView = appCompatImageView;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // Only mode 0 accepts a null imageView. Modes 1, 2 and the default dereference it directly
        // and would throw on null.
        switch (this.mode) {
            case 0:
                // In every mode, a null target throws from the Kotlin parameter check before any
                // drawable is set.
                Intrinsics.checkNotNullParameter(target, "target");
                AppCompatImageView appCompatImageView = this.imageView;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.user_icon);
                }
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.lok_dp);
                return false;
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.ic_no_image);
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.user_icon);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The success path only checks that model and dataSource are non-null. Casting resource to
        // Drawable means the request must load a Drawable, or ClassCastException follows.
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            case 2:
                Drawable drawable3 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            default:
                Drawable drawable4 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
        }
    }
}
