/*
 * Coroutine body that asks the fragment's WebView for its current page markup. A script returns
 * the body's outerHTML wrapped in a JSON object under the key html, and the result goes to a
 * callback built with the fragment. When the binding is gone nothing happens.
 */
package app.download.ui;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;
import app.layout.MainScreenBinding;
import com.onesignal.inAppMessages.internal.display.impl.j;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EvaluateWebPageHtml extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment fragment;

    public EvaluateWebPageHtml(VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EvaluateWebPageHtml(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EvaluateWebPageHtml) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        MainScreenBinding binding = videoDownloadFragment.binding;
        if (binding != null) {
            ((WebView) binding.webView).evaluateJavascript("(function() { return JSON.stringify({ html: window.document.body.outerHTML }); })()", new j(1, videoDownloadFragment));
        }
        return Unit.INSTANCE;
    }
}
