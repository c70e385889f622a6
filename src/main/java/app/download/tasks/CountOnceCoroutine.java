/*
 * Reads the download count through the view model's DAO and posts it to a LiveData the caller
 * supplies, instead of one held by the view model. create carries both the target and the view
 * model into a new instance bound to the given continuation. invoke runs that instance's body at
 * once, and the body finishes without suspending.
 */
package app.download.tasks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

public final class CountOnceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData target;
    public final DownloadViewModel viewModel;

    public CountOnceCoroutine(MutableLiveData target, DownloadViewModel downloadViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CountOnceCoroutine(this.target, this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each run uses a new instance tied to the given continuation; since the body never
        // suspends, Unit is returned without checking its result.
        CountOnceCoroutine countOnceCoroutine = (CountOnceCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        countOnceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int downloadCount = this.viewModel.repository.dao.getDownloadCount();
        Integer num = new Integer(downloadCount);
        // postValue lets this run off the main thread; the target's observers receive the value
        // afterwards on the main thread.
        this.target.postValue(num);
        return kotlin.Unit.INSTANCE;
    }
}
