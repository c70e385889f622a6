/*
 * Runnable for a HistoryFragment with two actions picked by kind. Kind 0 removes the fragment with
 * custom animations and pops the back stack of its MainActivity. Any other kind opens a retry
 * dialog whose answer goes to a HistoryListCallback of kind 1, which queues a cleaner on a true
 * answer.
 */
package app.download.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.DialogUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class FragmentTransitionRunnable implements Runnable {
    public final int kind;
    public final HistoryFragment fragment;

    public FragmentTransitionRunnable(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Fragment currentFragment = this.fragment;
                // requireActivity throws if the fragment is detached, and the cast assumes the
                // host is MainActivity.
                MainActivity mainActivity = (MainActivity) currentFragment.requireActivity();
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // The enter and exit animations apply to the removal; the two zeros leave the
                    // pop transitions without animation.
                    transaction.setCustomAnimations(2130772030, 2130772031, 0, 0);
                    transaction.remove(currentFragment);
                    transaction.commitAllowingStateLoss();
                    fragmentManager.popBackStack();
                }
                break;
            default:
                HistoryFragment historyFragment = this.fragment;
                // The answer from the dialog reaches the kind 1 callback as a Boolean.
                DialogUtils.showRetryDialog((AppCompatActivity) historyFragment.requireActivity(), true, new HistoryListCallback(historyFragment, 1));
                break;
        }
    }
}
