package listeners;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of a user's profile for the HD picture screen (Activity_ImageShow_DP). Kind 1 is sent with
 * the logged-in session: the cookies stored under "pull"; kind 0 without.
 */
public class ProfileStringRequest extends StringRequest {
    public final Context context;
    public final int kind;

    public ProfileStringRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int kind) {
        super(Method.GET, url, listener, errorListener);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (this.kind == 1) {
            String cookies = PreferenceManager.getDefaultSharedPreferences(this.context).getString("pull", "");
            if (!cookies.equals("")) {
                headers.put("Cookie", cookies);
            }
        }
        return headers;
    }
}
