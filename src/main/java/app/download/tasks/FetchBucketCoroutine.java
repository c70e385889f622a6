/*
 * Loads the batch details for one id through the view model's DAO and posts them to
 * bucketDetailsLiveData. The id and the view model are fixed at construction, and create copies
 * both into each new instance. invoke runs the body at once, and the body never suspends.
 */
package app.download.tasks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class FetchBucketCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final DownloadViewModel viewModel;

    public FetchBucketCoroutine(DownloadViewModel downloadViewModel, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
        this.id = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FetchBucketCoroutine(this.viewModel, this.id, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        FetchBucketCoroutine fetchBucketCoroutine = (FetchBucketCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fetchBucketCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO call runs on the launching thread, and whatever getBatchDetails returns, null
        // included, is posted unchanged.
        this.viewModel.bucketDetailsLiveData.postValue(this.viewModel.repository.dao.getBatchDetails(this.id));
        return kotlin.Unit.INSTANCE;
    }
}
