package app.pages;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;

/**
 * A page of the profile-picture preview (HomePagerAdapter type 1): the saved picture
 * (ActivityPreview.imageUrl) centred in the page; each page picks how the picture is cut. The pages
 * have no layout file, so the view is built in code.
 */
public abstract class PreviewPictureFragment extends Fragment {

    /** The page's cut of the picture (round, square or whole). */
    protected abstract RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AppCompatImageView imageView = new AppCompatImageView(inflater.getContext());
        int side = (int) (240 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(imageView, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        String imageUrl = ActivityPreview.imageUrl;
        if (imageUrl != null) {
            shape(Glide.with(this).load(imageUrl)).into(imageView);
        }
        return root;
    }
}
