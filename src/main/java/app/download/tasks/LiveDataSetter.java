/*
 * Stores an incoming value in one of the view model's LiveData fields, chosen by kind, through
 * setValue, so every call must run on the main thread. Kinds 0, 2 and 4 copy a non-null list into
 * a new ArrayList first, kind 3 stores the list itself, and kind 1 stores a non-null bucket. Any
 * other kind always builds a new list from the value. For kinds 0 to 4, a null value is ignored
 * and the previous value stays.
 */
package app.download.tasks;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LiveDataSetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DownloadViewModel viewModel;

    public LiveDataSetter(DownloadViewModel downloadViewModel, int i) {
        this.kind = i;
        this.viewModel = downloadViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    // The copy gives observers a list separate from the source, so later adds or
                    // removals on the source do not show up in this value.
                    this.viewModel.downloadsLiveData.setValue(new ArrayList((Collection) list));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                DownloadBucket downloadBucket = (DownloadBucket) obj;
                if (downloadBucket != null) {
                    this.viewModel.singleBucketLiveData.setValue(downloadBucket);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                List list2 = (List) obj;
                if (list2 != null) {
                    this.viewModel.batchesLiveData.setValue(new ArrayList((Collection) list2));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                List list3 = (List) obj;
                if (list3 != null) {
                    // This kind stores the received list without copying it, so the LiveData and
                    // the sender share one list object.
                    this.viewModel.historyListLiveData.setValue(list3);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                List list4 = (List) obj;
                if (list4 != null) {
                    this.viewModel.tabsLiveData.setValue(new ArrayList((Collection) list4));
                }
                return kotlin.Unit.INSTANCE;
            default:
                List list5 = (List) obj;
                // The list is filled with addAll rather than the copy constructor, which gives the
                // same contents in the same order.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((Collection) list5);
                this.viewModel.inProgressLiveData.setValue(arrayList);
                return kotlin.Unit.INSTANCE;
        }
    }
}
