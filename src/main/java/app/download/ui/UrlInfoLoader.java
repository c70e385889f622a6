/*
 * Coroutine body that turns a direct video URL into a single GeneralVideoInfo entry on a
 * VideoDownloadFragment. It clears the fragment's results, probes the URL's content length and
 * builds an id from a fixed prefix and the current time. It then reads the page address from the
 * URL input field, adds the one entry and calls startPageLoad. Errors from URL parsing or the
 * probe propagate out of invokeSuspend.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatEditText;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;

import norrerio.EngineSearchBinding;
import kotlin.coroutines.Continuation;
import app.layout.MainScreenBinding;
import app.ui.AppUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UrlInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment viewModel;
    public final String url;

    public UrlInfoLoader(Continuation continuation, String url, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.viewModel = videoDownloadFragment;
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UrlInfoLoader(continuation, this.url, this.viewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UrlInfoLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            this.viewModel.results.clear();
            // new URL throws MalformedURLException for an invalid string, and that checked
            // exception leaves through the catch below.
            int probeContentLength = AppUtils.probeContentLength(new URL(this.url));
            StringBuilder sb = new StringBuilder();
            sb.append("9gag-");
            sb.append(System.currentTimeMillis());
            sb.append("_420");
            // The millisecond timestamp keeps ids from separate calls distinct unless two calls
            // run within the same millisecond.
            String videoId = sb.toString();
            MainScreenBinding binding = this.viewModel.binding;
            // Without a binding, String.valueOf(null) yields the text "null", and that text
            // becomes the page URL.
            String pageUrl = String.valueOf(binding != null ? ((AppCompatEditText) ((EngineSearchBinding) binding.engineSearch).urlInput).getText() : null);
            this.viewModel.results.add(new GeneralVideoInfo(new Integer(probeContentLength), videoId, null, this.url, "420", false, null, null, "MP4_TYPE_URL", pageUrl, "9gag", null, 2276));
            // startPageLoad runs only after the entry is added, so it sees the rebuilt results
            // list.
            this.viewModel.startPageLoad();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions pass through invokeSuspend, which declares none,
            // without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
