/*
 * Builds one ImageView per page when the pager asks for it and removes it when the pager drops it;
 * the view itself serves as the page key.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the older image slider: one full-size image per path, loaded with Glide.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final ArrayList<String> paths;
    public final Context context;

    public ImagePagerAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than an error.
        return this.paths == null ? 0 : this.paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FIT_CENTER scales the whole image to fit the page without cropping.
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this.context).load(this.paths.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, which is also why
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }
}
