/*
 * Declares an asynchronous fetch of RemoteParams for an app and a client, with the result
 * delivered through the continuation.
 */
package app.config;

import app.coroutine.context.Continuation;

import errors.ParamsException;

public interface RemoteParamsSource {

    /**
     * Fetches remote parameters.
     */
    Object fetchParams(String appId, String clientId, Continuation<? super RemoteParams> continuation) throws ParamsException;
}
