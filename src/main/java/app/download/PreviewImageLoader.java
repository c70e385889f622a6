package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.DownloadBinding;

/**
 * Loads the preview bitmap into the sheet's image view with Glide.
 */
public final class PreviewImageLoader extends Da.i implements Ka.p_2 {

    public final VideoOptionsSheet sheet;
    public final Bitmap bitmap;

    public PreviewImageLoader(VideoOptionsSheet sheet, Bitmap bitmap, Ba.d_2 completion) {
        super(2, completion);
        this.sheet = sheet;
        this.bitmap = bitmap;
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 completion) {
        return new PreviewImageLoader(this.sheet, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is created for each call and run at once; the result is always Unit.
        PreviewImageLoader preview = (PreviewImageLoader) create((Va.A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        preview.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(obj);
        VideoOptionsSheet sheet = this.sheet;
        Context context = sheet.u();
        // Without a context from u() no request is made and the image view is left as it is.
        if (context != null) {
            com.bumptech.glide.j previewRequest = com.bumptech.glide.b_2.a(context).J.d(sheet).n(this.bitmap);
            DownloadBinding downloadBinding = sheet.binding;
            AppCompatImageView previewImageView;
            // With no binding the view stays null; it is handed to b before the Glide request is
            // pointed at it.
            if (downloadBinding != null) {
                previewImageView = (AppCompatImageView) downloadBinding.thumbnailView;
            } else {
                previewImageView = null;
            }
            La.j.b(previewImageView);
            previewRequest.F(previewImageView);
        }
        return wa.l_2.a;
    }
}
