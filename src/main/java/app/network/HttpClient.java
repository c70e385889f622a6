/*
 * Declares asynchronous HTTP calls for delete, get, patch, post and put. Each takes a url,
 * OptionalHeaders and a Continuation and returns Object, the Java-side form of a Kotlin suspend
 * function that completes with an HttpResponse. Only patch, post and put send a JSONObject body.
 */
package app.network;

import app.coroutine.context.Continuation;

import com.onesignal.core.internal.http.impl.OptionalHeaders;

import org.json.JSONObject;

public interface HttpClient {
    Object delete(String url, OptionalHeaders headers, Continuation<? super HttpResponse> continuation);

    Object get(String url, OptionalHeaders headers, Continuation<? super HttpResponse> continuation);

    Object patch(String url, JSONObject body, OptionalHeaders headers, Continuation<? super HttpResponse> continuation);

    Object post(String url, JSONObject body, OptionalHeaders headers, Continuation<? super HttpResponse> continuation);

    Object put(String url, JSONObject body, OptionalHeaders headers, Continuation<? super HttpResponse> continuation);
}
