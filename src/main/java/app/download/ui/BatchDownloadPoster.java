/*
 * Handles a finished list of batch items for one video by posting a row update to the UI for each
 * item. Each VideoRowUpdate gets the fragment, the item's name and a File built from its path, and
 * the parent video's path and id together with the item's id. This callback serves one batch, and
 * its position is held in count. Only when that batch is the last entry of list and the loop
 * reaches the final result item does it post a DelayedUiTask on the main looper. That task then
 * drives the screen's empty-state refresh.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.video.VideoRowUpdate;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BatchDownloadPoster implements kotlin.jvm.functions.Function1 {
    public final VideoDetailsBucket video;
    public final View view;
    /**
     * Zero-based position of the batch this callback serves within list. It is compared with
     * list's last index to tell whether this is the final batch.
     */
    public final int count;
    /**
     * Holds every batch. Only its size is read here, to find the last index.
     */
    public final ArrayList list;
    public final VideoSelectionFragment fragment;

    public BatchDownloadPoster(VideoDetailsBucket videoDetailsBucket, View view, int count, ArrayList arrayList, VideoSelectionFragment fragment) {
        this.video = videoDetailsBucket;
        this.view = view;
        this.count = count;
        this.list = arrayList;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a List of BatchDetailsBucket, or null. A null result skips the loop
        // and only Unit is returned, so nothing is posted and no refresh happens.
        List list = (List) result;
        if (list != null) {
            int i = 0;
            for (Object item : list) {
                int i2 = i + 1;
                // i can only go negative if the counter wraps past Integer.MAX_VALUE, and then the
                // index-overflow helper throws.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) item;

                // The File is built straight from the stored path, with no check that it exists.
                File file = new File(batchDetailsBucket.getVideoPath());
                String videoName = batchDetailsBucket.getVideoName();
                VideoDetailsBucket video = this.video;
                String videoPath = video.getVideoPath();
                int id = video.getId();
                int id2 = batchDetailsBucket.getId();

                VideoRowUpdate videoRowUpdate = new VideoRowUpdate(this.fragment, videoName, file, videoPath, id, id2);
                // Posting through the view queues the row update on the view's UI thread instead
                // of running it inline on the caller's thread.
                this.view.post(videoRowUpdate);

                // After the last item of the last batch, refresh the screen.
                int size = this.list.size() - 1;
                // For example, with 3 batches and count 2, size is 2, so the refresh fires only on
                // the last result; with 4 results that happens when i is 3. Earlier batches never
                // trigger it.
                if (this.count == size && i == list.size() - 1) {
                    VideoSelectionFragment fragment = this.fragment;
                    fragment.getClass();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Mode 0 of DelayedUiTask resets the toolbar and padding, then schedules the
                    // empty-list check.
                    DelayedUiTask delayedUiTask = new DelayedUiTask(fragment, 0);
                    handler.post(delayedUiTask);
                }
                i = i2;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
