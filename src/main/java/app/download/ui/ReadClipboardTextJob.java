/*
 * Coroutine body that reads the primary clipboard item as a String, or null. It uses the
 * fragment's ClipboardManager, requires a primary clip whose description lists text/plain, and
 * returns the first item's text; when that text is null it falls back to coerceToText with the
 * activity as context. Unlike the other jobs here, invoke returns the body's value, so the caller
 * receives the string.
 */
package app.download.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ReadClipboardTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FacebookFragment fragment;
    public final Activity activity;

    public ReadClipboardTextJob(FacebookFragment facebookFragment, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.fragment = facebookFragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadClipboardTextJob(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadClipboardTextJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            ClipboardManager clipboardManager = this.fragment.clipboardManager;
            // A null clipboardManager makes both the clip and its description null, which ends in
            // a null result.
            ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            ClipboardManager clipboardManager2 = this.fragment.clipboardManager;
            ClipDescription primaryClipDescription = clipboardManager2 != null ? clipboardManager2.getPrimaryClipDescription() : null;
            // Clips whose description has no text/plain MIME type return null without reading any
            // item.
            if (primaryClip == null || primaryClipDescription == null || !primaryClipDescription.hasMimeType("text/plain")) {
                return null;
            }
            // getItemAt(0) needs at least one item; a clip without items throws, and the catch
            // turns that into null.
            CharSequence text = primaryClip.getItemAt(0).getText();
            if (text != null) {
                String charSequence = text.toString();
                if (charSequence != null) {
                    return charSequence;
                }
            }
            // coerceToText produces text from an item that holds only a URI or an intent.
            return primaryClip.getItemAt(0).coerceToText(this.activity).toString();
        } catch (Exception e) {
            // Any exception is logged and mapped to null, so callers need only a null check.
            e.printStackTrace();
            return null;
        }
    }
}
