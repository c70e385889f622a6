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
 * Page 3 of the profile-picture preview (HomePagerAdapter type 1): the saved picture
 * (ActivityPreview.imageUrl) shown whole, as the picture opens full size. The page has no layout
 * file, so its view is built in code.
 */
public final class ThirdFragment extends Fragment {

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
            Glide.with(this).load(imageUrl).fitCenter().into(imageView);
        }
        return root;
    }
}
