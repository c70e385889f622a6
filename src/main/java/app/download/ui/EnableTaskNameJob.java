/*
 * Derives a task name from a download item's file name and passes it to the fragment's
 * DownloadViewModel with the flag true. It mirrors DisableTaskNameJob step for step: invoke builds
 * a copy through create and runs invokeSuspend at once, without suspending.
 */
package app.download.ui;

import com.liulishuo.okdownload.DownloadTask;
import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnableTaskNameJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;
    public final VideoDownloadItems items;

    public EnableTaskNameJob(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnableTaskNameJob(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnableTaskNameJob job = (EnableTaskNameJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        DownloadTask task = this.items.getTask();
        String fileInfo = task != null ? task.getFilename() : null;
        String fileName = fileInfo;
        // Only the text after the last dot is cut: "movie.part.mkv" becomes "movie.part". A name
        // without a dot stays as it is, and a null task or file name yields "".
        String str = fileName != null ? kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName) : "";
        // true here is what sets this job apart from DisableTaskNameJob.
        viewModel.updateTaskName(str, true);
        return Unit.INSTANCE;
    }
}
