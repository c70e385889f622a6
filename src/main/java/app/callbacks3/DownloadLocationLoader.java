package app.callbacks3;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;

import java.util.ArrayList;

import norrerio.MultiTypeAdapter;

import app.details.HashTagDetailsBinding;

import q5.u0_2;

/**
 * Coroutine body with no suspension point. It hides the loading layout, attaches a fresh adapter
 * over list, and shows the empty image only when list has no entries.
 */
public final class DownloadLocationLoader extends Da.i implements Ka.p_2 {
    public final ChangeDownloadLocationActivity activity;
    public final ArrayList list;

    public DownloadLocationLoader(ChangeDownloadLocationActivity changeDownloadLocationActivity, ArrayList arrayList, Ba.d_2 continuation) {
        super(2, continuation);
        this.activity = changeDownloadLocationActivity;
        this.list = arrayList;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        // Each continuation gets a new instance that holds the same activity and the same list
        // reference.
        return new DownloadLocationLoader(this.activity, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadLocationLoader) create((Va.A_2) obj, (Ba.d_2) obj2)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        u0_2.u(obj);
        ChangeDownloadLocationActivity changeDownloadLocationActivity = this.activity;
        HashTagDetailsBinding hashTagDetailsBinding = changeDownloadLocationActivity.binding;
        if (hashTagDetailsBinding != null) {
            ((ConstraintLayout) hashTagDetailsBinding.loadingLayout).setVisibility(8);
        }
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(changeDownloadLocationActivity);
        // The adapter shares this list object, so the size check below is really a check on list.
        multiTypeAdapter.items = this.list;
        multiTypeAdapter.d();
        // Each binding access is null-checked on its own; a null binding silently skips that view
        // update.
        HashTagDetailsBinding hashTagDetailsBinding2 = changeDownloadLocationActivity.binding;
        if (hashTagDetailsBinding2 != null) {
            ((RecyclerView) hashTagDetailsBinding2.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        }
        HashTagDetailsBinding hashTagDetailsBinding3 = changeDownloadLocationActivity.binding;
        if (hashTagDetailsBinding3 != null) {
            ((RecyclerView) hashTagDetailsBinding3.recyclerView).setAdapter(multiTypeAdapter);
        }
        // More than zero entries hides the empty image; zero entries shows it.
        if (((ArrayList) multiTypeAdapter.items).size() > 0) {
            HashTagDetailsBinding hashTagDetailsBinding4 = changeDownloadLocationActivity.binding;
            if (hashTagDetailsBinding4 != null) {
                ((AppCompatImageView) hashTagDetailsBinding4.emptyImage).setVisibility(8);
            }
        } else {
            HashTagDetailsBinding hashTagDetailsBinding5 = changeDownloadLocationActivity.binding;
            if (hashTagDetailsBinding5 != null) {
                ((AppCompatImageView) hashTagDetailsBinding5.emptyImage).setVisibility(0);
            }
        }
        return wa.l_2.a;
    }
}
