package app.download.ui;

import app.ui.AppUtils;

/**
 * Reads three cookies from a cookie string and stores the session values in the static fields of
 * VideoDownloadFragment.
 */
public final class SessionCookieLoader extends Da.i implements Ka.p_2 {
    public final String cookies;

    public SessionCookieLoader(String cookies, Ba.d_2 continuation) {
        this.cookies = cookies;
        super(2, continuation);
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 continuation) {
        return new SessionCookieLoader(this.cookies, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionCookieLoader) create((Va.A_2) scope, (Ba.d_2) continuation)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ca.a coroutineSingletons = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(result);
        String cookies = this.cookies;
        String sessionId = AppUtils.getCookieValue(cookies, "sessionid");
        String csrfToken = AppUtils.getCookieValue(cookies, "csrftoken");
        String userId = AppUtils.getCookieValue(cookies, "ds_user_id");
        // All three cookies must be present before anything is stored. If any one is missing, the
        // earlier sessionId and userId stay as they were. csrfToken is used only in this check.
        if (sessionId != null && csrfToken != null && userId != null) {
            VideoDownloadFragment.sessionId = sessionId;
            VideoDownloadFragment.userId = userId;
        }
        return wa.l_2.a;
    }
}
