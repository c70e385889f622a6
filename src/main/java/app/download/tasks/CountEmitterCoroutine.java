/*
 * Reads the current download count through the view model's DAO and posts it to the view model's
 * countLiveData, as a coroutine body that never suspends. create copies the captured view model
 * into a new instance tied to the given continuation. invoke builds that instance and runs its
 * invokeSuspend at once, so the database read happens on whatever thread launched it.
 */
package app.download.tasks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

public final class CountEmitterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadViewModel viewModel;

    public CountEmitterCoroutine(DownloadViewModel downloadViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CountEmitterCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The new instance runs the body, not this one, so each launch has its own continuation;
        // the body never returns the suspension marker, so Unit is returned directly.
        CountEmitterCoroutine countEmitterCoroutine = (CountEmitterCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        countEmitterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, so no database read is
        // made in that case.
        ResultKt.throwOnFailure(obj);
        MutableLiveData countLiveData = this.viewModel.countLiveData;
        int downloadCount = this.viewModel.repository.dao.getDownloadCount();
        Integer num = new Integer(downloadCount);
        // postValue works from a background thread; observers get the count later on the main
        // thread, and only the latest of several quick posts reaches them.
        countLiveData.postValue(num);
        return kotlin.Unit.INSTANCE;
    }
}
