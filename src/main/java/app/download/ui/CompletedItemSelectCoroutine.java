/*
 * Renames one video record in the view model to the record's own path minus its last extension,
 * acting for the completed-downloads fragment. The body never suspends, so invoke performs the
 * whole update in one call and returns Unit.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.download.tasks.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class CompletedItemSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoDetailsBucket bucket;

    public final CompletedFragment fragment;

    public CompletedItemSelectCoroutine(CompletedFragment fragment, VideoDetailsBucket bucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bucket = bucket;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused. The copy carries the fragment and bucket and is bound to
        // the given continuation.
        CompletedItemSelectCoroutine completedItemSelectCoroutine = new CompletedItemSelectCoroutine(this.fragment, this.bucket, continuation);
        return completedItemSelectCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompletedItemSelectCoroutine completedItemSelectCoroutine =
                (CompletedItemSelectCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        completedItemSelectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        VideoDetailsBucket bucket = this.bucket;
        // A null bucket is tolerated: it gives id 0 and an empty name, and updateVideoName is
        // still called with those values.
        int id = bucket != null ? bucket.getId() : 0;
        String name = bucket != null ? bucket.getVideoPath() : null;
        if (name == null) {
            name = "";
        } else {
            // substringBeforeLast cuts at the last dot and returns the whole string if there is
            // none. For example, "/dl/clip.mp4" gives "/dl/clip" and "/dl/clip" stays as it is.
            // "/dl/v1.2/clip" gives "/dl/v1" because the last dot is in a folder name.
            name = StringsKt.substringBeforeLast(name, ".", name);
        }
        // Every update made here passes true as the third argument.
        viewModel.updateVideoName(id, name, true);
        return Unit.INSTANCE;
    }
}
