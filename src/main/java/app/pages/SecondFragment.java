package app.pages;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/**
 * Page 2 of the profile-picture preview: the saved picture
 * (ActivityPreview.imageUrl) shown square, as a profile picture shows on a profile page.
 */
public final class SecondFragment extends PreviewPictureFragment {

    @Override
    protected RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request) {
        return request.centerCrop();
    }
}
