package app.callbacks3;

import android.widget.RelativeLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;

import java.util.ArrayList;

import app.dialog.DialogBinding;

import q5.u0_2;

public final class MediaListUpdater extends Da.i implements Ka.p_2 {
    public final ArrayList list;
    public final MediaActivity activity;

    public MediaListUpdater(ArrayList arrayList, MediaActivity mediaActivity, Ba.d_2 continuation) {
        super(2, continuation);
        this.list = arrayList;
        this.activity = mediaActivity;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        return new MediaListUpdater(this.list, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaListUpdater) create((Va.A_2) obj, (Ba.d_2) obj2)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        u0_2.u(obj);
        // An empty list only shows the empty layout. The adapter is not handed the empty list, so
        // it keeps whatever it held before.
        if (this.list.isEmpty()) {
            DialogBinding dialogBinding = this.activity.binding;
            if (dialogBinding != null) {
                ((RelativeLayout) dialogBinding.emptyLayout).setVisibility(0);
            }
        } else {
            // The empty layout is hidden before mediaAdapter is checked, so a missing adapter
            // still leaves that layout hidden.
            DialogBinding dialogBinding2 = this.activity.binding;
            if (dialogBinding2 != null) {
                ((RelativeLayout) dialogBinding2.emptyLayout).setVisibility(8);
            }
            androidx.recyclerview.widget.K adapter = this.activity.mediaAdapter;
            // mediaAdapter must be set before a non-empty list arrives; if it is not, this branch
            // ends in the throw.
            if (adapter == null) {
                La.j.j("mediaAdapter");
                throw null;
            }
            adapter.l(xa.j.k0(this.list));
        }
        return wa.l_2.a;
    }
}
