package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * In a, mode picks the fixed drawable that is set: 0 and any unknown mode use user_icon, 1 uses
 * lok_dp, 2 uses ic_no_image.
 */
public final class ImageTargetListener implements e3.e_2 {
    public final int mode;
    public final AppCompatImageView imageView;

    public ImageTargetListener(AppCompatImageView appCompatImageView, int i) {
        this.mode = i;
        this.imageView = appCompatImageView;
    }

    @Override
    public final void a(f3.e_2 target) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                AppCompatImageView appCompatImageView = this.imageView;
                // Only mode 0 tolerates a null image view; the other modes throw
                // NullPointerException when it is null.
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.user_icon);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.lok_dp);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.ic_no_image);
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                this.imageView.setImageResource(R.drawable.user_icon);
                return;
        }
    }

    @Override
    public final void b(Object resource, Object model, f3.e_2 target, int dataSource) {
        // In every mode, b only checks its arguments and never touches the view. resource must be
        // a Drawable, or the cast throws.
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                G1.a.j(dataSource, "dataSource");
                return;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                G1.a.j(dataSource, "dataSource");
                return;
            case 2:
                Drawable drawable3 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                G1.a.j(dataSource, "dataSource");
                return;
            default:
                Drawable drawable4 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                G1.a.j(dataSource, "dataSource");
                return;
        }
    }
}
