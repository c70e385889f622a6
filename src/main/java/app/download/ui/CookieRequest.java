package app.download.ui;

import app.utils.PathUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Request that sends the fragment's user id and session id together in one COOKIE header.
 */
public final class CookieRequest extends G2.h_2 {
    public final MainFragment fragment;

    public CookieRequest(String str, A0.d_2 listener, app.download.L_2 errorListener, MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(str, listener, errorListener);
    }

    @Override
    public final Map d() {
        StringBuilder builder = new StringBuilder("ds_user_id=");
        MainFragment mainFragment = this.fragment;
        // The header starts "ds_user_id=" and "; sessionid=". A null user id is written as the
        // text null.
        String cookie = PathUtils.appendWithSeparator(builder.append(mainFragment.dsUserId).append("; sessionid="), mainFragment.sessionId, ';');
        return MapsKt.mapOf(new Pair("COOKIE", cookie));
    }
}
