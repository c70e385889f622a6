package app.pages;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/**
 * Page 1 of the profile-picture preview: the saved picture
 * (ActivityPreview.imageUrl) shown round, as a profile picture shows in a chat list.
 */
public final class FirstFragment extends PreviewPictureFragment {

    @Override
    protected RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request) {
        return request.circleCrop();
    }
}
