/*
 * A Runnable performs one of four follow-up steps on a completed-downloads fragment, chosen by the
 * type given at construction and read when run executes. Type 0 consumes a one-shot preference
 * flag and clears notifications when the download service is idle. Type 1 empties the selection
 * and type 2 shows a message. Any other type resets the list area after loading.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.AppUtils;
import databinding.HashTagDetailsBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

public final class CompletedFragmentTask implements Runnable {

    public final int type;

    public final CompletedFragment fragment;

    public CompletedFragmentTask(CompletedFragment completedFragment, int i) {
        this.type = i;
        this.fragment = completedFragment;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout;
        LottieAnimationView lottieAnimationView;
        RecyclerView recyclerView;
        switch (this.type) {
            case 0:
                CompletedFragment completedFragment = this.fragment;
                SharedPreferences sharedPreferences = completedFragment.getPrefs().preferences;
                // The flag is written back to false before the folder request is posted, so each
                // time it is set it opens the private folder only once.
                if (sharedPreferences != null && sharedPreferences.getBoolean("showPrivateFolder", false)) {
                    completedFragment.getPrefs().putBoolean("showPrivateFolder", false);
                    completedFragment.getViewModel().openPrivateFolder.postValue(Boolean.TRUE);
                }
                // Notifications are cancelled only when AdvanceDownloaderService is not running,
                // and are left in place while it runs.
                if (!AppUtils.isServiceRunning(completedFragment.requireActivity(), AdvanceDownloaderService.class)) {
                    AppUtils.cancelAllNotifications(completedFragment.requireActivity());
                    break;
                }
                break;
            case 1:
                this.fragment.selectedItems.clear();
                break;
            case 2:
                androidx.fragment.app.Fragment currentFragment = this.fragment;
                Toast.makeText(currentFragment.getContext(), currentFragment.getString(2132017800), 0).show();
                break;
            default:
                CompletedFragment completedFragment2 = this.fragment;
                HashTagDetailsBinding binding = completedFragment2.binding;
                // The binding and each view are null-checked separately, so a null binding skips
                // all three steps. 8 is View.GONE, so the empty view stops taking layout space.
                if (binding != null && (constraintLayout = (ConstraintLayout) binding.emptyView) != null) {
                    constraintLayout.setVisibility(8);
                }
                HashTagDetailsBinding binding2 = completedFragment2.binding;
                if (binding2 != null && (lottieAnimationView = (LottieAnimationView) binding2.loadingAnimation) != null) {
                    lottieAnimationView.cancelAnimation();
                }
                HashTagDetailsBinding binding3 = completedFragment2.binding;
                if (binding3 != null && (recyclerView = (RecyclerView) binding3.recyclerView) != null) {
                    // Padding is reset to zero on all four sides of the list.
                    recyclerView.setPadding(0, 0, 0, 0);
                }
                break;
        }
    }
}
