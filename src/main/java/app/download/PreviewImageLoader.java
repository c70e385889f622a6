/*
 * Coroutine body that shows a bitmap in the thumbnail view of a VideoOptionsSheet through Glide.
 * It runs either through the usual create and invoke route or directly through the
 * continuation-less constructor and the no-argument invokeSuspend. Nothing happens while the sheet
 * has no context.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import layouts.DownloadBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the preview bitmap into the sheet's image view with Glide.
 */
public final class PreviewImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoOptionsSheet sheet;
    public final Bitmap bitmap;

    public PreviewImageLoader(VideoOptionsSheet sheet, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.bitmap = bitmap;
    }

    /** For the Kotlin loaders (CachedImageLoader, BitmapDisplayTask) that run this body directly on Main. */
    public PreviewImageLoader(VideoOptionsSheet sheet, Bitmap bitmap) {
        // The continuation is left null, so this instance is not resumed by the coroutine
        // machinery but run through invokeSuspend() below.
        this(sheet, bitmap, null);
    }

    /** Runs the body once, as those loaders call it. */
    public final Object invokeSuspend() {
        // Unit is a plain value, so throwOnFailure lets it through and the body runs.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PreviewImageLoader(this.sheet, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreviewImageLoader preview = (PreviewImageLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preview.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoOptionsSheet sheet = this.sheet;
        Context context = sheet.getContext();
        // getContext returns null while the fragment is not attached, and the load is skipped
        // then.
        if (context != null) {
            // Glide.with(sheet) binds the request to the fragment's lifecycle, so it is paused or
            // cleared along with the sheet.
            RequestBuilder previewRequest = Glide.with(sheet).load(this.bitmap);
            DownloadBinding downloadBinding = sheet.binding;
            AppCompatImageView previewImageView;
            if (downloadBinding != null) {
                previewImageView = (AppCompatImageView) downloadBinding.thumbnailView;
            } else {
                previewImageView = null;
            }
            // Once a context exists the binding is required: a null binding throws
            // NullPointerException here instead of loading.
            Intrinsics.checkNotNull(previewImageView);
            previewRequest.into(previewImageView);
        }
        return Unit.INSTANCE;
    }
}
