/*
 * Handles clicks on an in-progress download row in one of two modes, chosen by which constructor
 * was used. In mode 0 it looks through the fragment's download items for those whose task file
 * name, without its extension, equals the bucket's video name. For each running one it cancels the
 * task and starts a pause coroutine on the IO dispatcher, and in either state it posts an
 * HdSdOptionsAction to the fragment's view. Mode 1 passes the bucket's browser URL to the
 * fragment's view model and flags a new download. Both modes bump the shared action counter and do
 * nothing more when the adapter has no fragment.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import app.ui.AppConstants;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;

import app.views.HdSdOptionsAction;

import com.liulishuo.okdownload.DownloadTask;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.text.StringsKt;

import java.util.Iterator;

import app.download.ui.InProgressPauseCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * 0 for the pause handling and 1 for the new-download handling. Both constructors take the
     * same two types, so only the parameter order decides the mode.
     */
    public final int mode;
    public final InProgressAdapter owner;
    public final InProgressDownloadBucket bucket;

    /**
     * Bucket first, then adapter, selects mode 0.
     */
    public DownloadClickListener(InProgressDownloadBucket bucket,
                                 InProgressAdapter adapter) {
        this.bucket = bucket;
        owner = adapter;
        mode = 0;
    }

    /**
     * Adapter first, then bucket, selects mode 1.
     */
    public DownloadClickListener(InProgressAdapter owner,
                                 InProgressDownloadBucket bucket) {
        this.owner = owner;
        this.bucket = bucket;
        mode = 1;
    }


    public void onClick(View view) {
        switch (mode) {
            case 0: {
                InProgressDownloadBucket bucket = this.bucket;
                InProgressAdapter adapter = owner;
                AppConstants.actionCount++;

                // A null pause state leaves the click with no effect beyond the counter.
                if (bucket.isPause() != null) {
                    InProgressFragment progressFragment = adapter.fragment;
                    if (progressFragment != null) {
                        String dcmName = bucket.getVideoName();
                        String videoType = bucket.getVideoType();
                        boolean isPause = bucket.isPause();
                        bucket.getThumb();

                        // Ignore clicks that come too fast; only direct MP4 downloads are handled here.
                        if (SystemClock.elapsedRealtime() - progressFragment.lastUpdateTime > progressFragment.refreshDelayMs &&
                                Intrinsics.areEqual(videoType, "MP4_TYPE_URL")
                        ) {
                            // The time is stamped before the loop, so a second tap within
                            // refreshDelayMs is dropped even while this one is still working
                            // through the items.
                            progressFragment.lastUpdateTime = SystemClock.elapsedRealtime();
                            Iterator videoIterator = progressFragment.downloadItems.iterator();
                            Intrinsics.checkNotNullExpressionValue(videoIterator, "iterator(...)");
                            while (videoIterator.hasNext()) {
                                Object item = videoIterator.next();
                                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                                VideoDownloadItems downloadItems = (VideoDownloadItems) item;
                                DownloadTask task = downloadItems.getTask();
                                String fileName;
                                // A missing task or missing filename gives null, and that item is
                                // skipped.
                                if (task != null && task.getFilename() != null) {
                                    fileName = task.getFilename();
                                } else {
                                    fileName = null;
                                }

                                // The bucket is matched by the file name without its extension.
                                if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(dcmName)) {
                                    // Only a running download is cancelled and handed to the pause
                                    // coroutine. For a paused one, only the posted action below
                                    // runs.
                                    if (!isPause) {
                                        task.cancel();
                                        // The coroutine is tied to the fragment's lifecycle scope,
                                        // so it is cancelled when that lifecycle is destroyed. It
                                        // runs on the IO dispatcher, off the main thread.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(progressFragment),
                                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                            new InProgressPauseCoroutine(progressFragment,
                                                dcmName,
                                                null
                                            )
                                        );
                                    }

                                    // getView returns null once the fragment's view is gone, and
                                    // in that case no action is posted.
                                    View fragmentView = progressFragment.getView();
                                    if (fragmentView != null) {
                                        // Posting queues the action on the view's message queue,
                                        // so it runs after this click handler returns.
                                        fragmentView.post(new HdSdOptionsAction(
                                            progressFragment,
                                            fileName,
                                            task,
                                            downloadItems,
                                            dcmName,
                                            2
                                        ));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                AppConstants.actionCount++;

                InProgressFragment fragment = owner.fragment;

                if (fragment != null) {

                    bucket.getVideoName();
                    String pageUrl = bucket.getBrowserUrl();

                    // A missing URL becomes an empty string, so the view model always receives a
                    // non-null value.
                    if (pageUrl == null) {
                        pageUrl = "";
                    }

                    // The URL is stored before newDownload is set to true, so it is already in
                    // place when that value changes.
                    fragment.getViewModel().setBrowserUrl(pageUrl);
                    fragment.getViewModel().newDownload.setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
