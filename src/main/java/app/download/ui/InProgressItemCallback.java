/*
 * Handles a yes/no answer about one in-progress download. True restarts the download through the
 * fragment with a delay argument of 500. False launches InProgressResumeCoroutine on the IO
 * dispatcher to mark the video as not paused, then re-applies the item's current status to the
 * item.
 */
package app.download.ui;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.download.items.DownloadItem;
import kotlin.jvm.functions.Function1;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;

public final class InProgressItemCallback implements Function1 {

    public final InProgressFragment fragment;

    public final DownloadItem item;

    public final VideoDownloadItems items;

    public final String videoName;

    public InProgressItemCallback(InProgressFragment inProgressFragment, DownloadItem downloadItem, VideoDownloadItems
    videoDownloadItems, String videoName) {
        super();
        this.fragment = inProgressFragment;
        this.item = downloadItem;
        this.items = videoDownloadItems;
        this.videoName = videoName;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; null would throw when unboxed.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.startDownloadDelayed(this.item, this.items, this.videoName, 500L);
        } else {
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InProgressResumeCoroutine(this.fragment, this.videoName, null));
            DownloadItem downloadItem = this.item;
            // applyStatus receives the status the item already holds. It runs right after the
            // launch and does not wait for the coroutine to finish.
            downloadItem.applyStatus(downloadItem.status);
        }
        return Unit.INSTANCE;
    }
}
