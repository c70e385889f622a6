/*
 * A Volley string request that sends one COOKIE header built from the user id and session id held
 * on a MainFragment.
 */
package app.download.ui;

import app.util.PathUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CookieRequest extends com.android.volley.toolbox.StringRequest {
    public final MainFragment fragment;

    public CookieRequest(String str, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, MainFragment mainFragment) {
        super(str, listener, errorListener);
        this.fragment = mainFragment;
    }

    @Override
    public final Map getHeaders() {
        StringBuilder builder = new StringBuilder("ds_user_id=");
        MainFragment mainFragment = this.fragment;
        // The fragment fields are read each time headers are built, not at construction, so values
        // set later are still sent. With dsUserId 42 the text begins "ds_user_id=42; sessionid="
        // before appendWithSeparator adds the session id with ';'.
        String cookie = PathUtils.appendWithSeparator(builder.append(mainFragment.dsUserId).append("; sessionid="), mainFragment.sessionId, ';');
        return MapsKt.mapOf(new Pair("COOKIE", cookie));
    }
}
