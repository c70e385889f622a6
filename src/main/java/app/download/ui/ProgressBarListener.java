/*
 * Shows download progress on the host fragment's binding. onStart makes the progress container and
 * the percentage text visible and starts the loading animation, and each onProgress call rewrites
 * that text with a whole-number percentage. Every view access first checks that both the binding
 * and the view are non-null, so a callback that arrives after the views are gone does nothing.
 */
package app.download.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import downloader.DownloadProgress;
import downloader.OnDownloadProgressListener;
import downloader.OnDownloadStartListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarListener implements OnDownloadStartListener, OnDownloadProgressListener {
    public final FacebookFragment fragment;

    public ProgressBarListener(FacebookFragment facebookFragment) {
        this.fragment = facebookFragment;
    }

    @Override
    public final void onStart() {
        LottieAnimationView lottieAnimationView;
        View percentView;
        View container;
        // Visibility 0 is View.VISIBLE; nothing in this class hides the container again.
        if (this.fragment.binding != null && (container = this.fragment.binding.progressContainer) != null) {
            container.setVisibility(0);
        }
        if (this.fragment.binding != null && (lottieAnimationView = (LottieAnimationView) this.fragment.binding.loadingAnimation) != null) {
            lottieAnimationView.playAnimation();
        }
        if (this.fragment.binding != null && (percentView = this.fragment.binding.progressText) != null) {
            percentView.setVisibility(0);
        }
    }

    @Override
    public final void onProgress(DownloadProgress progress) {
        int percent;
        Intrinsics.checkNotNullParameter(progress, "progress");
        long total = progress.totalBytes;
        // The percentage is computed in double and truncated by the int cast: 512 of 2048 bytes
        // gives 25.0, shown as "25%", and 1023 of 2048 gives 49.95, shown as "49%". A total of
        // zero or less yields 0% instead of dividing by it.
        if (total > 0) {
            percent = (int) ((progress.currentBytes * 100.0d) / total);
        } else {
            percent = 0;
        }
        if (this.fragment.binding != null && this.fragment.binding.progressText != null) {
            this.fragment.binding.progressText.setText(percent + "%");
        }
    }
}
