package download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;

/**
 * Coroutine body of cancelAndRemoveDownload (run on the IO dispatcher): deletes the cancelled
 * download's in-progress row (DownloadBucket) by the item's id. imageFilePath is kept with the
 * task; the file itself is removed later by DownloadCleanupTask. There is no suspension point, so
 * one invokeSuspend call finishes it.
 */
public final class RemoveDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;
    public final VideoDownloadItems item;
    public final String imageFilePath;

    public RemoveDownloadTask(InProgressFragment fragment, VideoDownloadItems item, String imageFilePath, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.item = item;
        this.imageFilePath = imageFilePath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveDownloadTask(fragment, item, imageFilePath, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RemoveDownloadTask task = (RemoveDownloadTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        fragment.getViewModel().statusRepository.database.deleteInProgressDownloadById(item.getId());
        return Unit.INSTANCE;
    }
}
