/*
 * Coroutine body that pulls three named values out of a cookie string and, when all are present,
 * saves the session id and user id into static fields of VideoDownloadFragment. create builds a
 * fresh instance that carries the same cookie string, and invoke runs it at once with Unit as the
 * resume result. It finishes in one pass without suspending and always returns Unit.
 */
package app.download.ui;

import app.ui.AppUtils;

public final class SessionCookieLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The raw cookie header text that is searched by name.
     */
    public final String cookies;

    public SessionCookieLoader(String cookies, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cookies = cookies;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SessionCookieLoader(this.cookies, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionCookieLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any parsing.
        kotlin.ResultKt.throwOnFailure(result);
        String cookies = this.cookies;
        // Each lookup goes through AppUtils.getCookieValue, and a null means that cookie was not
        // found.
        String sessionId = AppUtils.getCookieValue(cookies, "sessionid");
        String csrfToken = AppUtils.getCookieValue(cookies, "csrftoken");
        String userId = AppUtils.getCookieValue(cookies, "ds_user_id");
        // All three must be present. The csrf token is used only for this presence check and is
        // not stored.
        if (sessionId != null && csrfToken != null && userId != null) {
            // If any value is missing, the static fields keep whatever they held before, from an
            // earlier successful run or their initial value.
            VideoDownloadFragment.sessionId = sessionId;
            VideoDownloadFragment.userId = userId;
        }
        return kotlin.Unit.INSTANCE;
    }
}
