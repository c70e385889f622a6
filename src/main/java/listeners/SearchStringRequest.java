package listeners;

import android.content.Context;

import com.android.volley.Response;

/**
 * GET of the user search for the older DP search screen (Activity_Loading_DP). As with
 * ProfileStringRequest, kind 1 is sent with the logged-in session (the cookies under "pull"),
 * kind 0 without.
 */
public class SearchStringRequest extends ProfileStringRequest {
    public SearchStringRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int kind) {
        super(context, url, listener, errorListener, kind);
    }
}
