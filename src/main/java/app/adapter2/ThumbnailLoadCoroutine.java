/*
 * Kotlin suspend lambda that loads a given Bitmap into the image view of a ThumbnailHolder through
 * Glide. It captures the activity, adapter, bitmap and holder; create copies them into a new
 * instance for each start, and invoke runs the body straight away. The body checks that the
 * activity is not finishing, builds a Glide request from the adapter's host, and loads the bitmap
 * with a scaled preview and a placeholder. It finishes without suspending and returns Unit.
 */
package app.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.imageview.ShapeableImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaActivity activity;
    public final ShowMediaAdapter adapter;
    public final Bitmap bitmap;
    public final ThumbnailHolder thumbnailHolder;

    public ThumbnailLoadCoroutine(MediaActivity activity, ShowMediaAdapter adapter, Bitmap bitmap, ThumbnailHolder thumbnailHolder, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.adapter = adapter;
        this.bitmap = bitmap;
        this.thumbnailHolder = thumbnailHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The coroutine machinery calls create for each start, so it makes a fresh instance
        // carrying the same captured values and bound to the new continuation.
        return new ThumbnailLoadCoroutine(this.activity, this.adapter, this.bitmap, this.thumbnailHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates an instance and runs its body immediately on the calling thread, returning Unit.
        ThumbnailLoadCoroutine coroutine = (ThumbnailLoadCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any Glide work starts.
        ResultKt.throwOnFailure(result);
        // Skips the load while the activity is finishing, so no Glide request is started for a
        // screen that is closing; the holder then keeps whatever it showed.
        if (!this.activity.isFinishing()) {
            ShowMediaAdapter mediaAdapter = this.adapter;
            // Glide is bound to the adapter's host cast to MediaActivity, not to the captured
            // activity field. The host must therefore be a MediaActivity, or the cast throws
            // ClassCastException. The preview builder is scaled to 0.1.
            BaseRequestOptions requestOptions = Glide.with((MediaActivity) mediaAdapter.host).as(Drawable.class).sizeMultiplier(0.1F);
            Intrinsics.checkNotNullExpressionValue(requestOptions, "sizeMultiplier(...)");
            RequestBuilder thumbRequest = (RequestBuilder) requestOptions;
            // The bitmap is the model. The placeholder image_not_available is shown until the load
            // completes.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with((MediaActivity) mediaAdapter.host).load(this.bitmap).thumbnail(thumbRequest).placeholder(R.drawable.image_not_available);
            ShapeableImageView thumbnailView = (ShapeableImageView) this.thumbnailHolder.binding.H;
            // Glide's into must be called on the main thread, so the launching scope has to
            // dispatch there.
            requestBuilder.into(thumbnailView);
        }

        return Unit.INSTANCE;
    }
}
