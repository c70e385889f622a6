/*
 * Coroutine body that shows a prepared list on ChangeDownloadLocationActivity. It hides the
 * loading layout, wraps the list in a new MultiTypeAdapter, and attaches a LinearLayoutManager and
 * the adapter to the recycler view. The empty image is shown only when the list has no items.
 * create copies the activity and list into a fresh instance for each continuation, and invoke runs
 * that copy's invokeSuspend once. The body never suspends, so it finishes in one pass and returns
 * Unit.
 */
package app.callbacks3;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;

import java.util.ArrayList;

import norrerio.MultiTypeAdapter;

import app.details.HashTagDetailsBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadLocationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeDownloadLocationActivity activity;
    public final ArrayList list;

    public DownloadLocationLoader(ChangeDownloadLocationActivity changeDownloadLocationActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = changeDownloadLocationActivity;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadLocationLoader(this.activity, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadLocationLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ChangeDownloadLocationActivity changeDownloadLocationActivity = this.activity;
        HashTagDetailsBinding hashTagDetailsBinding = changeDownloadLocationActivity.binding;
        // Each view step reads binding again and skips on null, so a missing binding leaves the
        // views alone while the adapter is still built.
        if (hashTagDetailsBinding != null) {
            ((ConstraintLayout) hashTagDetailsBinding.loadingLayout).setVisibility(8);
        }
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(changeDownloadLocationActivity);
        // The adapter holds the same list object that was passed in, so later changes to that list
        // show up after the next notify.
        multiTypeAdapter.items = this.list;
        multiTypeAdapter.notifyDataSetChanged();
        HashTagDetailsBinding hashTagDetailsBinding2 = changeDownloadLocationActivity.binding;
        if (hashTagDetailsBinding2 != null) {
            ((RecyclerView) hashTagDetailsBinding2.recyclerView).setLayoutManager(new LinearLayoutManager(changeDownloadLocationActivity));
        }
        HashTagDetailsBinding hashTagDetailsBinding3 = changeDownloadLocationActivity.binding;
        if (hashTagDetailsBinding3 != null) {
            ((RecyclerView) hashTagDetailsBinding3.recyclerView).setAdapter(multiTypeAdapter);
        }
        // Example: an empty list gives size 0, so the empty image is shown; one or more items hide
        // it.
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
        return Unit.INSTANCE;
    }
}
