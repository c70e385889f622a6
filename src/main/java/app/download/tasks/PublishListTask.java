package app.download.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Main-thread step of TaskLambda's asset loads: hands the parsed list to the screen's LiveData.
 * kind 0 is the bio categories (itemsLiveData), 1 the bios (loadStatus), any other kind the
 * caption categories (captionsLiveData).
 */
public final class PublishListTask implements Function1 {
    public final DownloadViewModel viewModel;
    public final Ref.ObjectRef listRef;
    public final int kind;

    public PublishListTask(DownloadViewModel viewModel, Ref.ObjectRef listRef, int kind) {
        this.viewModel = viewModel;
        this.listRef = listRef;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object owner) {
        switch (this.kind) {
            case 0:
                this.viewModel.itemsLiveData.setValue(this.listRef.element);
                break;
            case 1:
                this.viewModel.loadStatus.setValue(this.listRef.element);
                break;
            default:
                this.viewModel.captionsLiveData.setValue(this.listRef.element);
                break;
        }
        return Unit.INSTANCE;
    }
}
