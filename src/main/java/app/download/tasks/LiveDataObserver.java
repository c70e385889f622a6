/*
 * Attaches an observer to a LiveData for the lifecycle owner given at construction and routes its
 * values into the view model through LiveDataSetter. Kind 0 pairs with setter kind 0, which copies
 * non-null lists into downloadsLiveData. Any other kind pairs with setter kind 3, which stores
 * non-null lists in historyListLiveData. As with LiveData.observe, delivery follows the owner's
 * lifecycle.
 */
package app.download.tasks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class LiveDataObserver implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LifecycleOwner owner;
    public final DownloadViewModel viewModel;

    public LiveDataObserver(LifecycleOwner owner, DownloadViewModel downloadViewModel, int i) {
        this.kind = i;
        this.owner = owner;
        this.viewModel = downloadViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LiveDataSetter liveDataSetter = null;
        switch (this.kind) {
            case 0:
                LiveData liveData = (LiveData) obj;
                // A null LiveData fails this check before any observer is added.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "it");
                DownloadViewModel downloadViewModel = this.viewModel;
                liveDataSetter = new LiveDataSetter(downloadViewModel, 0);
                liveData.observe(this.owner, new FunctionObserver(0, liveDataSetter));
                return kotlin.Unit.INSTANCE;
            default:
                LiveData videoDetailsLiveData = (LiveData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDetailsLiveData, "videoDetailsLiveData");
                DownloadViewModel downloadViewModel2 = this.viewModel;
                // Every kind other than 0 takes this branch, so all of them feed
                // historyListLiveData.
                liveDataSetter = new LiveDataSetter(downloadViewModel2, 3);
                videoDetailsLiveData.observe(this.owner, new FunctionObserver(0, liveDataSetter));
                return kotlin.Unit.INSTANCE;
        }
    }
}
