/*
 * Asks a server for the size of a resource without downloading its body. It sends a HEAD request
 * for the stored URL through the given OkHttp client, wrapped by the Firebase performance helper,
 * and returns the Content-Length header as a Long. A network or parse failure, a non-successful
 * status or a missing header all give null. Once a response is received, it is closed on the
 * normal and the exception paths before returning.
 */
package app.download.ui;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Request;
import app.callbacks.OnboardingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.io.IOException;

public final class ContentLengthFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OkHttpClient client;

    public final String url;

    public ContentLengthFetcher(String url, OkHttpClient client, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ContentLengthFetcher contentLengthFetcher = new ContentLengthFetcher(this.url, this.client, continuation);
        return contentLengthFetcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContentLengthFetcher contentLengthFetcher = (ContentLengthFetcher) this.create((CoroutineScope) scope, (Continuation) continuation);
        // Unlike the other lambdas in this package, invoke returns the body's result, so the
        // caller receives the Long or null.
        return contentLengthFetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.url);
        // HEAD with a null body asks only for headers, so no content is transferred.
        requestBuilder.method("HEAD", null);
        Request request = requestBuilder.build();
        Response response;
        try {
            // execute blocks the calling thread until the response arrives, so this must run off
            // the main thread. An IOException at this point returns null.
            response = FirebasePerfOkHttpClient.execute(this.client.newCall(request));
        }
        catch (IOException v) {
            v.printStackTrace();
            return null;
        }
        Long contentLength;
        try {
            if (response.isSuccessful()) {
                String str = response.headers().get("Content-Length");
                if (str != null) {
                    // toLongOrNull gives null for a non-numeric value: "1048576" gives 1048576,
                    // while "abc" or an empty header gives null.
                    contentLength = StringsKt.toLongOrNull(str);
                } else {
                    contentLength = null;
                }
            } else {
                contentLength = null;
            }
        }
        catch (Throwable exception) {
            // closeFinally closes the response and keeps the original exception. An IOException
            // becomes a null result; anything else is rethrown to the caller.
            CloseableKt.closeFinally(response, exception);
            if (exception instanceof IOException) {
                exception.printStackTrace();
                return null;
            }
            throw exception;
        }
        // The normal path closes the response before returning. If close itself fails, the parsed
        // length is discarded and null is returned.
        try {
            ((Closeable) response).close();
            return contentLength;
        }
        catch (IOException v) {
            v.printStackTrace();
            return null;
        }
    }
}
