/*
 * Coroutine body that decides whether a link is auto-submitted in the fragment. It uses the link
 * it was built with or, when that is null or empty, the "CopyIntent" extra of the activity's
 * launch intent, and continues only if the text contains "facebook.com" or "fb.watch". A matching
 * link is written into the fragment's link input when the binding exists, and submitUrl is then
 * called.
 */
package app.download.ui;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import app.layout.MainScreenBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CheckPastedLinkJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String link;
    public final FacebookFragment facebookFragment;
    public final Activity activity;

    public CheckPastedLinkJob(String str, FacebookFragment facebookFragment, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.link = str;
        this.facebookFragment = facebookFragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FacebookFragment facebookFragment = this.facebookFragment;
        Activity activity = this.activity;
        return new CheckPastedLinkJob(this.link, facebookFragment, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CheckPastedLinkJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String url = this.link;
        // An empty string is treated like null, so a blank link still falls back to the intent
        // extra.
        if (url == null || url.length() == 0) {
            // Fall back to a link handed over with the launch intent
            url = this.activity.getIntent().getStringExtra("CopyIntent");
            // Both contains calls pass false for ignoreCase, so matching is case-sensitive:
            // "FACEBOOK.COM" is rejected and the job returns without submitting.
            if ((url == null || !StringsKt.contains(url, "facebook.com", false)) && (url == null || !StringsKt.contains(url, "fb.watch", false))) {
                return Unit.INSTANCE;
            }
        } else {
            if (!StringsKt.contains(url, "facebook.com", false) && !StringsKt.contains(url, "fb.watch", false)) {
                return Unit.INSTANCE;
            }
        }
        MainScreenBinding binding = this.facebookFragment.binding;
        if (binding != null) {
            ((AppCompatEditText) binding.linkInput).setText(url);
        }
        this.facebookFragment.submitUrl();
        return Unit.INSTANCE;
    }
}
