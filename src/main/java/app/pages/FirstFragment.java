package app.pages;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;

/**
 * Page 1 of the profile-picture preview (HomePagerAdapter type 1): the saved picture
 * (ActivityPreview.imageUrl) shown round, as a profile picture shows in a chat list. The page has
 * no layout file, so its view is built in code.
 */
public final class FirstFragment extends Fragment {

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
            Glide.with(this).load(imageUrl).circleCrop().into(imageView);
        }
        return root;
    }
}
