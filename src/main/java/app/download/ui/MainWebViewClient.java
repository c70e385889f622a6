/*
 * A WebViewClient for MainFragment's browser. Once a page finishes loading, it schedules a
 * DispatchTask on the main looper after delayMs, which acts on the binding's WebView with the
 * stored script. It also refuses links that start with a blocked scheme, and returns false for
 * null or blank URLs so the WebView handles those itself.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import binding.HashTagDetailsBinding;
import app.player.controls.DispatchTask;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.Collection;
import java.util.Iterator;

public final class MainWebViewClient extends WebViewClient {
    public final MainFragment fragment;
    public final long delayMs;
    public final String script;

    public MainWebViewClient(MainFragment mainFragment, long delayMs, String script) {
        this.fragment = mainFragment;
        this.delayMs = delayMs;
        this.script = script;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        MainFragment mainFragment = this.fragment;
        HashTagDetailsBinding hashTagDetailsBinding = mainFragment.binding;
        // The binding is null when the fragment's view is not present, and in that case nothing is
        // scheduled.
        if (hashTagDetailsBinding != null) {
            WebView webView2 = (WebView) hashTagDetailsBinding.webView;
            Handler handler = new Handler(Looper.getMainLooper());
            // Every onPageFinished call posts its own delayed task, and earlier tasks are not
            // cancelled.
            handler.postDelayed(new DispatchTask(webView2, this.script, mainFragment, 23), this.delayMs);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
        kotlin.jvm.internal.Intrinsics.areEqual(description, "net::ERR_INTERNET_DISCONNECTED");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
            // Swallow links with schemes the WebView cannot open
            Iterable schemes = (Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{"fb://", "blob:"});
            if (!(schemes instanceof Collection) || !((Collection) schemes).isEmpty()) {
                Iterator it = schemes.iterator();
                while (it.hasNext()) {
                    if (kotlin.text.StringsKt.startsWith(url, (String) it.next(), false)) {
                        return true;
                    }
                }
            }
            // Any other non-blank URL uses the base class decision.
            return super.shouldOverrideUrlLoading(webView, url);
        }
        return false;
    }
}
