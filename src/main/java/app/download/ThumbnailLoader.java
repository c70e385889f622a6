package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.DownloadBinding;

/**
 * Loads the bitmap into the sheet's image view with Glide.
 */
public final class ThumbnailLoader extends Da.i implements Ka.p_2 {

    public final VideoOptionsSheet sheet;
    public final Bitmap bitmap;

    public ThumbnailLoader(VideoOptionsSheet sheet, Bitmap bitmap, Ba.d_2 completion) {
        super(2, completion);
        this.sheet = sheet;
        this.bitmap = bitmap;
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 completion) {
        return new ThumbnailLoader(this.sheet, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is created for each call and run straight through, returning Unit.
        ThumbnailLoader thumbnail = (ThumbnailLoader) create((Va.A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        thumbnail.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(obj);
        VideoOptionsSheet sheet = this.sheet;
        Context context = sheet.u();
        // Loading is skipped when u() gives no context.
        if (context != null) {
            com.bumptech.glide.j request = com.bumptech.glide.b_2.a(context).J.d(sheet).n(this.bitmap);
            DownloadBinding downloadBinding = sheet.binding;
            AppCompatImageView imageView;
            // imageView stays null when the binding is gone, and it is passed to b before the
            // request targets it.
            if (downloadBinding != null) {
                imageView = (AppCompatImageView) downloadBinding.thumbnailView;
            } else {
                imageView = null;
            }
            La.j.b(imageView);
            request.F(imageView);
        }
        return wa.l_2.a;
    }
}
