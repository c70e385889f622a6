/*
 * Coroutine body that shows a media list on MediaActivity. An empty list shows the empty layout; a
 * non-empty one hides it and submits a snapshot of the list to the activity's ListAdapter. create
 * and invoke build a fresh copy per continuation and run its invokeSuspend once, which never
 * suspends.
 */
package app.callbacks3;

import android.widget.RelativeLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;

import java.util.ArrayList;

import app.binding2.DialogBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MediaListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public final MediaActivity activity;

    public MediaListUpdater(ArrayList arrayList, MediaActivity mediaActivity, Continuation continuation) {
        super(2, continuation);
        this.list = arrayList;
        this.activity = mediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaListUpdater(this.list, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaListUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The empty branch never reads mediaAdapter, so an empty list works even before the
        // adapter is set.
        if (this.list.isEmpty()) {
            DialogBinding dialogBinding = this.activity.binding;
            if (dialogBinding != null) {
                ((RelativeLayout) dialogBinding.emptyLayout).setVisibility(0);
            }
        } else {
            DialogBinding dialogBinding2 = this.activity.binding;
            if (dialogBinding2 != null) {
                ((RelativeLayout) dialogBinding2.emptyLayout).setVisibility(8);
            }
            androidx.recyclerview.widget.ListAdapter adapter = this.activity.mediaAdapter;
            // Throws UninitializedPropertyAccessException when a non-empty list arrives before
            // mediaAdapter is assigned.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            // toList gives the ListAdapter a separate list, so later edits to this.list do not
            // change what the adapter diffs against.
            adapter.submitList(CollectionsKt.toList(this.list));
        }
        return Unit.INSTANCE;
    }
}
