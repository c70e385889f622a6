/*
 * Sends a Volley string request carrying a COOKIE header built from the user id and session id
 * kept as statics on VideoDownloadFragment.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import app.download.ui.VideoDownloadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HeadersRequest extends com.android.volley.toolbox.StringRequest {
    public HeadersRequest(String str, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(str, listener, errorListener);
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // Both statics are read on every call, so later changes take effect. A null static is
        // turned into the text null inside the cookie by string concatenation.
        String cookie = "ds_user_id=" + VideoDownloadFragment.userId + "; sessionid=" + VideoDownloadFragment.sessionId + ";";
        Intrinsics.checkNotNullExpressionValue(cookie, "toString(...)");
        hashMap.put("COOKIE", cookie);
        return hashMap;
    }
}
