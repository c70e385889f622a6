package app.ui;

import java.util.HashMap;
import java.util.Map;

import app.download.ui.VideoDownloadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HeadersRequest extends G2.h_2 {
    public HeadersRequest(String str, F2.m_2 listener, F2.l_2 errorListener) {
        super(str, listener, errorListener);
    }

    @Override
    public final Map d() {
        HashMap hashMap = new HashMap();
        // Rebuilt on every request from the static userId and sessionId. String concatenation
        // turns an unset value into the literal "null".
        String cookie = "ds_user_id=" + VideoDownloadFragment.userId + "; sessionid=" + VideoDownloadFragment.sessionId + ";";
        Intrinsics.checkNotNullExpressionValue(cookie, "toString(...)");
        hashMap.put("COOKIE", cookie);
        return hashMap;
    }
}
