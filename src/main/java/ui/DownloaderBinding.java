package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Views of the link downloader page (layout fragment_downloader): the pasted-link field and the
 * loading overlay (dimmed background, progress overlay and its animation) shown while a link is
 * fetched.
 */
public final class DownloaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText urlInput;
    public final View dimView;
    public final ConstraintLayout progressOverlay;
    public final LottieAnimationView loadingAnimation;

    public DownloaderBinding(ConstraintLayout root, AppCompatEditText urlInput, View dimView,
                             ConstraintLayout progressOverlay, LottieAnimationView loadingAnimation) {
        this.root = root;
        this.urlInput = urlInput;
        this.dimView = dimView;
        this.progressOverlay = progressOverlay;
        this.loadingAnimation = loadingAnimation;
    }

    public static DownloaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_downloader, parent, false);
        AppCompatEditText urlInput = view.findViewById(R.id.url_input);
        View dimView = view.findViewById(R.id.dim_view);
        ConstraintLayout progressOverlay = view.findViewById(R.id.progress_overlay);
        LottieAnimationView loadingAnimation = view.findViewById(R.id.loading_animation);
        if (urlInput == null || dimView == null || progressOverlay == null || loadingAnimation == null) {
            throw new NullPointerException("Missing required view in fragment_downloader");
        }
        return new DownloaderBinding((ConstraintLayout) view, urlInput, dimView, progressOverlay, loadingAnimation);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
