// Stand-in for an internal of the iZooto push SDK (com.izooto:android-sdk, not served by any registry; its RestClient.ResponseHandler with the Util helpers R8 merged into it) under the name this app's merged code uses: only the members this app calls.
package norrerio;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Told how one HTTP request ended. Subclasses override the success hook under either name
 * (onResult / onPayloadReceived) and the failure hook under either name (onError / onFailure).
 */
public abstract class AdRequestCallback {
    private static final String TAG = "iZooto";
    private static final ExecutorService requests = Executors.newCachedThreadPool();

    /** Called with the response body of a successful request; hands it on to onResult. */
    public void onPayloadReceived(String response) {
        onResult(response);
    }

    public void onResult(String response) {
        Log.d(TAG, "Request succeeded");
    }

    /** Called when the request failed (statusCode -1 when no response came); hands it on to onError. */
    public void onFailure(int statusCode, String response, Throwable error) {
        onError(statusCode, response, error);
    }

    public void onError(int statusCode, String response, Throwable error) {
        Log.w(TAG, "Request failed with status " + statusCode, error);
    }

    /** Posts data (form fields, or json when it is not null) to url in the background and reports to callback. */
    public static void sendRequest(String url, Map<String, String> data, JSONObject json, AdRequestCallback callback) {
        requests.submit(new HttpRequestTask(url, "POST", data, json, callback, 60000));
    }

    /** Records an exception that happened in the given class and method. */
    public static void reportError(Context context, String exception, String className, String methodName) {
        Log.e(TAG, className + "." + methodName + ": " + exception);
    }

    public static void logError(Context context, String exception, String className, String methodName) {
        reportError(context, exception, className, methodName);
    }

    public static void logEvent(Context context, String data, String message) {
        Log.d(TAG, message + ": " + data);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    /** The device's Android id, used as the key that identifies it. */
    public static String getDeviceKey(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Whether there is a context to act on. */
    public static boolean isReady(Context context) {
        return context != null;
    }
}
