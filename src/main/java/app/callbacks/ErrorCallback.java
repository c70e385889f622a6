package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the app's Volley requests: the failure is only logged (kind names the request
 * that set it; 22 is the Instagram post request of InstagramJsBridge).
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ErrorCallback", "request " + kind + " failed: " + (error != null ? error.getMessage() : null));
    }
}
