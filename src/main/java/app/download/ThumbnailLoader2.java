/*
 * A coroutine body that shows an already decoded bitmap in the fragment's thumbnail view through
 * Glide. create copies the bitmap and fragment into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs its body at once with Unit. The body never
 * suspends, and it does nothing while the fragment has no context.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import layouts.DownloadBinding;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ThumbnailLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FbVideoSheet fragment;
    public final Bitmap bitmap;

    public ThumbnailLoader2(final Continuation continuation, final Bitmap bitmap, final FbVideoSheet fragment) {
        // An arity of 2 matches Function2's two arguments: the receiver and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    /** For BitmapPostTask, which runs this body directly on Main. */
    public ThumbnailLoader2(final Bitmap bitmap, final FbVideoSheet fragment) {
        // With no continuation, the body can only be run directly and not resumed by a coroutine.
        this(null, bitmap, fragment);
    }

    /** Runs the body once, as BitmapPostTask calls it. */
    public final Object invokeSuspend() {
        // Passing Unit means throwOnFailure sees a success value and the body runs.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final FbVideoSheet fragment = this.fragment;
        return new ThumbnailLoader2(continuation, this.bitmap, fragment);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is ignored. Only the continuation is carried into the new instance.
        final ThumbnailLoader2 thumbnailLoader2 = (ThumbnailLoader2) this.create(o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        thumbnailLoader2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any view work.
        ResultKt.throwOnFailure(o);
        final FbVideoSheet fragment = this.fragment;
        final Context u = fragment.getContext();
        // A null context means the fragment is not attached, so the load is skipped.
        if (u != null) {
            final RequestBuilder request = Glide.with(fragment).load(this.bitmap);
            final DownloadBinding binding = fragment.binding;
            AppCompatImageView view;
            if (binding != null) {
                view = (AppCompatImageView) binding.thumbnailImage;
            } else {
                view = null;
            }
            // Throws if the context is present but the view binding is already cleared.
            Intrinsics.checkNotNull(view);
            request.into(view);
        }
        return Unit.INSTANCE;
    }
}
