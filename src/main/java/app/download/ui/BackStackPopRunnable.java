/*
 * Runs one of two fragment actions, chosen by kind, and is meant to be posted as a Runnable. Kind
 * 0 queues a DatabaseInsertTask on the database executor with the view model's status repository
 * and a BookmarkListCallback of kind 1, which observes the LiveData it receives and later redraws
 * the bookmark list. Any other kind removes the fragment and pops the MainActivity back stack.
 */
package app.download.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.threading.DatabaseExecutor;
import app.dao.DatabaseInsertTask;
import app.dao.StatusRepository;
import app.download.tasks.DownloadViewModel;
import kotlin.Lazy;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class BackStackPopRunnable implements Runnable {
    public final int kind;
    public final MediaBrowserFragment fragment;

    public BackStackPopRunnable(MediaBrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCompatActivity activity;
        switch (this.kind) {
            case 0:
                MediaBrowserFragment mediaBrowserFragment = this.fragment;
                StatusRepository statusRepository = ((DownloadViewModel) ((Lazy) mediaBrowserFragment.viewModelLazy).getValue()).statusRepository;
                // Kind 1 casts what it receives to LiveData, so the task handed to the executor
                // must pass a LiveData to this callback.
                final BookmarkListCallback bookmarkListCallback = new BookmarkListCallback(mediaBrowserFragment, 1);
                DatabaseExecutor.execute(statusRepository, new DatabaseInsertTask(statusRepository, 3, bookmarkListCallback));
                break;
            default:
                Fragment currentFragment = this.fragment;
                // Any other host, or a detached fragment whose getActivity is null, leaves the
                // fragment where it is.
                if (currentFragment.getActivity() instanceof MainActivity) {
                    activity = (MainActivity) currentFragment.getActivity();
                } else {
                    activity = null;
                }
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // With an empty back stack nothing is removed or popped.
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        transaction.remove(currentFragment);
                        transaction.commitAllowingStateLoss();
                        fragmentManager.popBackStack();
                    }
                    break;
                }
                break;
        }
    }
}
