/*
 * Writes a new file name and full path for the fragment's current video into the view model. It is
 * launched from the save branch of PopupShowCallback on an IO scope. It carries the fragment, the
 * name and the path into each copy made by create, and finishes in one step with Unit.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class SaveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment fragment;
    /**
     * Only the bare name, such as new.mp4, while filePath holds the directory joined with that
     * name.
     */
    public final String fileName;
    public final String filePath;

    public SaveVideoCoroutine(CompletedFragment fragment, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.fileName = str;
        this.filePath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoCoroutine(this.fragment, this.fileName, this.filePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveVideoCoroutine saveVideoCoroutine = (SaveVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CompletedFragment completedFragment = this.fragment;
        DownloadViewModel viewModel = completedFragment.getViewModel();
        VideoDetailsBucket videoDetailsBucket = completedFragment.currentBucket;
        // With no current bucket the id passed is 0; the trailing 0L and false are passed as they
        // stand, and their effect is decided inside updateVideoDetails.
        viewModel.updateVideoDetails(videoDetailsBucket != null ? videoDetailsBucket.getId() : 0, this.fileName, this.filePath, 0L, false);
        return Unit.INSTANCE;
    }

}
