/*
 * Takes a list of batch entries and starts one background coroutine per entry, each tied to the
 * same parent video. The fragment and parent bucket are fixed at construction. invoke is the only
 * entry point and gets the list as its argument. For each element it launches a
 * BatchRecordCoroutine on the IO dispatcher in the fragment's lifecycle scope, passing that
 * entry's file, name and id together with the parent's id, name and path. The launches run
 * independently and end when that scope is cancelled.
 */
package app.download.ui;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

public final class BatchDetailsCallback implements Function1 {

    public final VideoDetailsBucket bucket;

    public final PinLockFragment fragment;

    /**
     * Selects a branch in invoke. Value 0 and every other value currently run the same per-entry
     * launch loop.
     */
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument is expected to be a List of BatchDetailsBucket. A null list launches
        // nothing and still returns Unit.
        List arrayList = (List) obj;
        switch (mode) {
            case 0: {
                if (arrayList != null) {
                    for (BatchDetailsBucket batchDetailsBucket : (List<BatchDetailsBucket>) arrayList) {
                        String str = batchDetailsBucket.getVideoName();
                        VideoDetailsBucket bucket = this.bucket;
                        String videoPath = bucket.getVideoPath();
                        int id2 = bucket.getId();
                        String videoName = bucket.getVideoName();
                        // Only the batch entry's path is turned into a File; the parent's path is
                        // passed on as a plain string.
                        File batchFile = new File(batchDetailsBucket.getVideoPath());
                        int id = batchDetailsBucket.getId();
                        PinLockFragment fragment = this.fragment;
                        // One launch per element: a list of three entries starts three coroutines,
                        // each with its own file, name and id but the same parent id, name and
                        // path.
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new BatchRecordCoroutine(fragment, batchFile, str, id2, videoName, videoPath, id, null));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                if (arrayList != null) {
                    for (BatchDetailsBucket batchDetailsBucket : (List<BatchDetailsBucket>) arrayList) {
                        String str = batchDetailsBucket.getVideoName();
                        VideoDetailsBucket bucket = this.bucket;
                        String videoPath = bucket.getVideoPath();
                        int id2 = bucket.getId();
                        String videoName = bucket.getVideoName();
                        File batchFile = new File(batchDetailsBucket.getVideoPath());
                        int id = batchDetailsBucket.getId();
                        PinLockFragment fragment = this.fragment;
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new BatchRecordCoroutine(fragment, batchFile, str, id2, videoName, videoPath, id, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public BatchDetailsCallback(PinLockFragment fragment, VideoDetailsBucket videoDetailsBucket, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.bucket = videoDetailsBucket;
    }
}
