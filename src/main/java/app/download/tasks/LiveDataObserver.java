package app.download.tasks;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.F_2;

/**
 * Binds a source to a setter on the view model for the lifetime of owner. Kind 0 uses setter kind
 * 0 (downloads list), and any other kind uses setter kind 3 (history list).
 */
public final class LiveDataObserver implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final a0_2 owner;
    public final DownloadViewModel viewModel;

    public LiveDataObserver(a0_2 owner, DownloadViewModel downloadViewModel, int i) {
        this.kind = i;
        this.owner = owner;
        this.viewModel = downloadViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LiveDataSetter liveDataSetter = null;
        switch (this.kind) {
            case 0:
                F_2 liveData = (F_2) obj;
                // The argument must be non-null; a null throws before anything is attached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "it");
                DownloadViewModel downloadViewModel = this.viewModel;
                liveDataSetter = new LiveDataSetter(downloadViewModel, 0);
                liveData.d(this.owner, new FunctionObserver(0, liveDataSetter));
                return kotlin.Unit.INSTANCE;
            default:
                F_2 videoDetailsLiveData = (F_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDetailsLiveData, "videoDetailsLiveData");
                DownloadViewModel downloadViewModel2 = this.viewModel;
                liveDataSetter = new LiveDataSetter(downloadViewModel2, 3);
                videoDetailsLiveData.d(this.owner, new FunctionObserver(0, liveDataSetter));
                return kotlin.Unit.INSTANCE;
        }
    }
}
