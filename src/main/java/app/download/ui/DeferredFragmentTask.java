/*
 * Defers work on a MainFragment until run, then acts only if the fragment still has an activity,
 * is added and not detached, and that activity is neither finishing nor destroyed. Mode 0 passes
 * the item list to a NetworkCheckCallback and invokes it with the activity. Any other mode checks
 * storage permission and either shows a permission dialog or starts the media download, then posts
 * null to the Instagram login event. Exceptions from these steps are printed, not rethrown.
 */
package app.download.ui;

import android.app.Activity;

import app.callbacks3.ActionHandler;
import app.dialogs.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.List;

public final class DeferredFragmentTask implements Runnable {
    public final int mode;
    public final MainFragment fragment;
    /**
     * Raw list, passed on unchanged to the callback, the permission handler or the download call.
     */
    public final List items;

    public DeferredFragmentTask(MainFragment fragment, List items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // mode is fixed at construction: 0 selects the network-check path, and every other value
        // selects the download path.
        switch (this.mode) {
            case 0:
                MainFragment fragment = this.fragment;
                // The callback is built before the lifecycle checks, so it is created even when it
                // is never invoked.
                NetworkCheckCallback action = new NetworkCheckCallback(this.items, fragment);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = (Activity) fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                MainFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "fragment");
                Activity activity2 = (Activity) fragment2.getActivity();
                if (activity2 != null && fragment2.isAdded() && !fragment2.isDetached()) {
                    try {
                        if (activity2.isFinishing() || activity2.isDestroyed()) {
                            return;
                        }
                        // Permission picks the branch. Without it, a dialog is shown with an
                        // ActionHandler that carries the activity, fragment and items. With it,
                        // the download starts at once.
                        boolean hasStoragePermission = AppUtils.hasStoragePermission(activity2);
                        List items = this.items;
                        try {
                            if (!hasStoragePermission) {
                                ActionHandler clickHandler = new ActionHandler(activity2, fragment2, items, 6);
                                DialogUtils.showPermissionDialog(activity2, clickHandler);
                            } else {
                                fragment2.mediaDownloadClick(items, false, -1);
                            }
                            // Runs after either branch, but only if the dialog or download call
                            // did not throw.
                            fragment2.getViewModel().instagramLoginEvent.postValue(null);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
        }
    }
}
