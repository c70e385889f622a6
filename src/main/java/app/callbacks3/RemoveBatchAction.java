/*
 * Coroutine body that removes the entry at a given position from UrlClassifier.favorites and
 * patches the matching batch rows in the downloaded-videos list. It first calls updateBatch on the
 * download view model with the entry's id, its batch id, the current list size and true, and only
 * then removes the entry. Each downloaded row flagged as batch whose name equals the removed
 * entry's gets its batch count lowered, and loses its batch flag when the activity's current list
 * holds one item. Nothing suspends, so it runs straight through.
 */
package app.callbacks3;

import app.ui.UrlClassifier;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class RemoveBatchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final ShowWhatsappData activity;

    public RemoveBatchAction(int i, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.activity = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveBatchAction(this.position, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveBatchAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // list, list2 and list3 all read the same static list, so the removal through list2 also
        // changes what the other two see.
        List list = UrlClassifier.favorites;
        List list2 = UrlClassifier.favorites;
        int i = this.position;
        // The batch id and the id are both read before the removal, while position still points at
        // the entry being removed. Position must be in range, or get throws.
        int batchId = ((BatchDetailsBucket) list.get(i)).getBatchId();
        List list3 = UrlClassifier.favorites;
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        ShowWhatsappData activity = this.activity;
        // The size argument is read from currentList before the loop below runs.
        activity.getLazyHelper().updateBatch(((BatchDetailsBucket) list3.get(i)).getId(), batchId, activity.currentList.size(), true);

        BatchDetailsBucket removedBucket = (BatchDetailsBucket) list2.remove(i);
        Intrinsics.checkNotNull(UrlClassifier.listOfDownloadedVideos);
        Iterator it = UrlClassifier.listOfDownloadedVideos.iterator();
        int index = 0;
        while (it.hasNext()) {
            // index turns negative only after more than Integer.MAX_VALUE elements;
            // throwIndexOverflow then throws ArithmeticException.
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) it.next();
            if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE) && Intrinsics.areEqual(videoDetailsBucket.getVideoName(), removedBucket.getVideoName())) {
                // Fetches by index the same row the iterator just returned.
                VideoDetailsBucket batchBucket = (VideoDetailsBucket) UrlClassifier.listOfDownloadedVideos.get(index);
                // The batch row takes the name and path of the entry that now stands at position.
                if (i < list2.size()) {
                    // Example: with favorites [A, B, C] and position 1, B is removed and C slides
                    // to index 1, so the row named B takes C's name and path. Removing the last of
                    // three leaves i equal to the size, and the row keeps its old name.
                    batchBucket.setVideoName(((BatchDetailsBucket) list2.get(i)).getVideoName());
                    batchBucket.setVideoPath(((BatchDetailsBucket) list2.get(i)).getVideoPath());
                }
                Integer batchCount = batchBucket.getBatchCount();
                // A null count stays null; a count of 3 becomes 2.
                batchBucket.setBatchCount(batchCount != null ? new Integer(batchCount.intValue() - 1) : null);
                // When the activity's current list holds exactly one item, the row's batch flag is
                // set to false.
                if (activity.currentList.size() == 1) {
                    batchBucket.setBatch(Boolean.FALSE);
                }
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
