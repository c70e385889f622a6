package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ui.BaseFragment;

/**
 * One page of the status viewer: the status at the "url" argument (a file path or a content uri),
 * shown as an image (a video shows its first frame; the viewer's play button plays it).
 */
public class StatusPageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
        return imageView;
    }
}
