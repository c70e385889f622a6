package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.coroutine.context.Continuation;
import core.Unit;
import functions.SuspendFunction2;
import intrinsics.KotlinIntrinsics;
import lambdas.SuspendLambda;
import layouts.DownloadBinding;
import results.ResultUtils;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that puts an already decoded bitmap into the sheet's thumbnail view.
 */
public final class ThumbnailLoader2 extends SuspendLambda implements SuspendFunction2 {
    public final FbVideoSheet fragment;
    public final Bitmap bitmap;

    public ThumbnailLoader2(final Continuation continuation, final Bitmap bitmap, final FbVideoSheet fragment) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final FbVideoSheet fragment = this.fragment;
        return new ThumbnailLoader2(continuation, this.bitmap, fragment);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invocation runs on a fresh copy built by `create`, carrying the same bitmap and
        // fragment.
        final ThumbnailLoader2 thumbnailLoader2 = (ThumbnailLoader2) this.create(o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        thumbnailLoader2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        final FbVideoSheet fragment = this.fragment;
        final Context u = fragment.u();
        // Without a context the fragment is detached, and the bitmap is dropped.
        if (u != null) {
            final com.bumptech.glide.j request = com.bumptech.glide.b_2.a(u).J.d(fragment).n(this.bitmap);
            final DownloadBinding binding = fragment.binding;
            AppCompatImageView view;
            if (binding != null) {
                view = (AppCompatImageView) binding.thumbnailImage;
            } else {
                view = null;
            }
            KotlinIntrinsics.checkNotNull(view);
            request.F(view);
        }
        return Unit.INSTANCE;
    }
}
