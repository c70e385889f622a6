package app.pages;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/**
 * Page 3 of the profile-picture preview: the saved picture
 * (ActivityPreview.imageUrl) shown whole, as the picture opens full size.
 */
public final class ThirdFragment extends PreviewPictureFragment {

    @Override
    protected RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request) {
        return request.fitCenter();
    }
}
