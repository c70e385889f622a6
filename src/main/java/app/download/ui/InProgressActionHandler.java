/*
 * Handles the Boolean answer of a dialog for InProgressFragment, choosing its work by the action
 * code it was built with. Code 1 turns off the "isWifi" preference on a true answer. Code 0 does
 * the same and then resumes stopped MP4 downloads. Any other code, on a true answer, cancels
 * selected downloads: it snapshots the selection, decides whether every bucket is selected, resets
 * batch mode, then walks a copy of the download list and cancels matches. Every path returns
 * Unit.INSTANCE, and a non-Boolean argument throws ClassCastException.
 */
package app.download.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.liulishuo.okdownload.DownloadTask;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InProgressActionHandler implements Function1 {
    public final InProgressFragment fragment;

    /**
     * Picks the branch in invoke: 1 for the wifi answer, 0 for download-all, and anything else for
     * batch cancel.
     */
    public final int action;

    public InProgressActionHandler(InProgressFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object checked) {
        if (action != 0 && action != 1) {
            boolean batchCancelled = ((Boolean) checked).booleanValue();
            if (batchCancelled) {
                // Batch cancel all selected items
                ArrayList selectedVideosNameCoppy = (ArrayList) CollectionsKt.toMutableList(fragment.selectedVideoNames);
                    // The batch-cancel event goes to the view model only while
                    // MainTabFragment.tutorialShown is set; the cancel work below runs either way.
                    if (MainTabFragment.tutorialShown) {
                        fragment.getViewModel().batchCancelEvent.postValue(Boolean.TRUE);
                    }

                // Copy the selected names before the selection is cleared
                ArrayList copyList = new ArrayList(selectedVideosNameCoppy);
                // Determine if all items are being cancelled
                if (fragment.adapter.buckets.size() == copyList.size()) {
                    // With every bucket selected, isBatchShowing makes the loop cancel each item
                    // that has a task, whatever its name. For example, 3 buckets with 3 selected
                    // names cancel all, while 3 buckets with 2 names cancel only name matches.
                    fragment.isBatchShowing = true;
                    InProgressFragment.isFragmentVisible = true;
                } else {
                    fragment.isBatchShowing = false;
                    InProgressFragment.isFragmentVisible = false;
                }
                // Reset batch mode and selection state
                fragment.adapter.setBatchMode(false);
                fragment.selectedVideoNames.clear();
                fragment.hideBatchCard();

                // The loop walks this copy because it removes entries from fragment.downloadItems
                // as it goes; removing from the list being indexed would shift later items past
                // the counter.
                ArrayList downloadsCopy = (ArrayList) CollectionsKt.toMutableList(fragment.downloadItems);

                // Iterate through all downloads and cancel if selected
                ArrayList arrayList = downloadsCopy;
                int i = 0;
                // An empty list gives size -1, so the do-while is never entered.
                int size = arrayList.size() - 1;
                if (i <= size) {
                    do {
                        VideoDownloadItems currentItem = (VideoDownloadItems) arrayList.get(i++);
                        DownloadTask task = currentItem.getTask();
                        String baseName = null;
                        // Extract filename without extension for matching
                        String fi = task != null ? task.getFilename() : null;
                        String fileName = fi;
                        if (fileName != null) {
                            // "clip.part.mp4" gives "clip.part". A name with no dot is used
                            // whole.
                            baseName = StringsKt.substringBeforeLast(fileName, ".", fileName);
                        }

                        // Cancel if in batch mode or item is in the copied list
                        if ((fragment.isBatchShowing || copyList.contains(baseName)) && task != null) {
                            // baseName is null when the task's filename is null, and an empty
                            // string is passed in its place.
                            fragment.cancelAndRemoveDownload(task, currentItem, baseName != null ? baseName : "", 200L);
                            fragment.downloadItems.remove(currentItem);
                        }
                        Context context = fragment.requireActivity() ;
                        try {
                            NotificationManager notificationManager;
                            // Notifications are cleared on every pass, whether or not the item was
                            // cancelled. API 26+ finds the service by class, older versions by
                            // name with a type check. Any exception is printed and the loop goes
                            // on.
                            if (Build.VERSION.SDK_INT >= 26) {
                                notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                            } else {
                                Object systemService = context.getSystemService("notification");
                                notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                            }
                            if (notificationManager != null) {
                                notificationManager.cancelAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (i <= size);
                }


            }
            return Unit.INSTANCE;
        }else if ( action == 1){
            boolean isWifiEnabled = ((Boolean) checked).booleanValue();
            if (isWifiEnabled) {
                // Turn off the wifi-only option in preferences
                fragment.getPreferences().saveBoolean("isWifi", false);
            }
            return Unit.INSTANCE;
        } else {
            boolean downloadAll = ((Boolean) checked).booleanValue();
            if (downloadAll) {
                // Turn off the wifi-only option in preferences
                fragment.getPreferences().saveBoolean("isWifi", false);

                fragment.resumeStoppedMp4Downloads();

            }

            return Unit.INSTANCE;
        }
    }
}
