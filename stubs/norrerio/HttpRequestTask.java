// Stand-in for an internal of the iZooto push SDK (com.izooto:android-sdk, not served by any registry; its RestClient request job) under the name this app's merged code uses: only the members this app calls.
package norrerio;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One HTTP request: a JSON body when json is set, else form fields from data; the outcome goes to callback. */
public final class HttpRequestTask implements Runnable {
    private final String url;
    private final String method;
    private final Map<String, String> data;
    private final JSONObject json;
    private final AdRequestCallback callback;
    private final int timeoutMillis;

    public HttpRequestTask(String url, String method, Map<String, String> data, JSONObject json,
                           AdRequestCallback callback, int timeoutMillis) {
        this.url = url;
        this.method = method;
        this.data = data;
        this.json = json;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            byte[] body = null;
            if (json != null) {
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                body = json.toString().getBytes(StandardCharsets.UTF_8);
            } else if (data != null) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
                body = form.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            String response = read(ok ? connection.getInputStream() : connection.getErrorStream());
            if (callback != null) {
                if (ok) {
                    callback.onPayloadReceived(response);
                } else {
                    callback.onFailure(status, response, null);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, null, e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
