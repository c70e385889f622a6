/*
 * Coroutine body that fetches a URL with a blocking HTTP call and yields the response text, or
 * null. The coroutine machinery calls invoke, which builds a fresh instance through create and
 * runs invokeSuspend. That method never suspends, so the whole request runs on whatever dispatcher
 * launched it.
 */
package app.download.ui;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import app.callbacks.OnboardingBinding;
import binding.DialogBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import http.HttpClient;
import http.HttpResponse;
import okhttp3.ResponseBody;
import okhttp3.Call;

public final class UrlBodyFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final HttpClient client;

    public UrlBodyFetcher(String url, HttpClient client, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UrlBodyFetcher(url, client, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlBodyFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        ResultKt.throwOnFailure(result);
        DialogBinding builder = new DialogBinding(22);
        builder.url(url);

        OnboardingBinding request = new OnboardingBinding(builder);
        try {
            HttpClient httpClient = client;
            Call call = new okhttp3.internal.connection.RealCall(httpClient, request, false);
            // execute blocks the calling thread until the response arrives, and records the call
            // with Firebase Performance Monitoring.
            HttpResponse response = FirebasePerfOkHttpClient.execute(call);
            String body = null;
            try {
                // Safely extract response body if request was successful
                if (response.isSuccessful) {
                    ResponseBody responseBody = response.body;
                    if (responseBody != null) {
                        body = responseBody.string();
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable throwable$iv) {
                    // Close the response, then rethrow the original failure
                    try {
                        // If reading the body throws, the response is closed with that error
                        // attached and the error is rethrown. An IOException ends in null; any
                        // other Throwable leaves this method.
                        kotlin.io.CloseableKt.closeFinally(response, error);
                        throw throwable$iv;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }

            // Close response to free resources
            response.close();
            return body;
        } catch (IOException e) {
            // Log failure and return null instead of crashing
            e.printStackTrace();
            return null;
        }
    }

}
