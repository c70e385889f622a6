/*
 * Coroutine body that hands a file's absolute path to the activity's download view model through
 * saveFilePath. create rebuilds the action with the same activity and file for each launch. invoke
 * runs invokeSuspend right away and returns Unit, whatever invokeSuspend returns. Nothing here
 * suspends, so the whole body runs in a single step.
 */
package app.callbacks3;

import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class SaveFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowWhatsappData activity;
    /**
     * Only the path of this file is read, so the file need not exist.
     */
    public final File file;

    public SaveFileAction(ShowWhatsappData showWhatsappData, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = showWhatsappData;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new SaveFileAction(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object parameter, Object continuation) {

        SaveFileAction callback = (SaveFileAction) create((CoroutineScope) parameter, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped; Unit is returned in its place.
        callback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any path is saved.
        ResultKt.throwOnFailure(obj);
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        DownloadViewModel lazyHelper = this.activity.getLazyHelper();
        String absolutePath = this.file.getAbsolutePath();
        // Checks that the path is not null before it reaches saveFilePath.
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        lazyHelper.saveFilePath(absolutePath);
        return Unit.INSTANCE;
    }
}
