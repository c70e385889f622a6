/*
 * Coroutine body that sends the fragment's pending links to the download view model. create builds
 * a fresh instance bound to the same fragment for each start. invoke then runs invokeSuspend,
 * which reads pendingLinks and passes them to processLinks with the view model's currentMode. It
 * finishes in one pass and returns Unit without suspending.
 */
package app.download.ui;

import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.ArrayList;

public final class MainListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public MainListLoader(MainFragment mainFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is ignored; only the fragment is carried into the new instance.
        return new MainListLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not used otherwise, and Unit stands in as the resume
        // result.
        return ((MainListLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result handed to the coroutine is a failure, its exception is rethrown here
        // before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        MainFragment fragment = this.fragment;
        DownloadViewModel viewModel = fragment.getViewModel();
        ArrayList arrayList = fragment.pendingLinks;
        viewModel.getClass();
        // A null pendingLinks throws here, before processLinks is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "list");
        // The mode is read at the moment this runs, so a change to currentMode made before the
        // coroutine starts is picked up.
        viewModel.processLinks(arrayList, viewModel.currentMode);
        return kotlin.Unit.INSTANCE;
    }
}
