/*
 * Copies the value held in a shared Ref into one of three view model LiveData fields, chosen by
 * kind: 0 for valueLiveData, 1 for updatedLiveData and any other for selectedLiveData. The Ref is
 * read when invoke runs, not at construction, so the value stored most recently is published.
 * setValue is used, so calls must be made on the main thread.
 */
package app.download.tasks;

import kotlin.jvm.internal.Ref;

public final class PostValueAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DownloadViewModel viewModel;
    public final Ref.ObjectRef value;

    public PostValueAction(DownloadViewModel downloadViewModel, Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.viewModel = downloadViewModel;
        this.value = objectRef;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadViewModel it = (DownloadViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The argument is only null-checked; the value always goes to the view model
                // captured at construction, not to the one passed in.
                this.viewModel.valueLiveData.setValue(this.value.element);
                return kotlin.Unit.INSTANCE;
            case 1:
                DownloadViewModel it2 = (DownloadViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                this.viewModel.updatedLiveData.setValue(this.value.element);
                return kotlin.Unit.INSTANCE;
            default:
                DownloadViewModel it3 = (DownloadViewModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                this.viewModel.selectedLiveData.setValue(this.value.element);
                return kotlin.Unit.INSTANCE;
        }
    }
}
