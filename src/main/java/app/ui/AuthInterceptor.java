/*
 * An OkHttp interceptor with two behaviors picked by the constructor. The no-argument constructor
 * sets mode 1, which adds fixed Authorization and JSON content-type headers to each request. The
 * ApiClient constructor sets mode 0, which sends the request unchanged and, for HTTP 200 replies,
 * reparses the body as a JSON object and rebuilds the response with the re-serialized text. Other
 * status codes pass through untouched, and a body that fails to parse is restored from the text
 * already read.
 */
package app.ui;

import okhttp3.Request;


import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;




import java.net.SocketTimeoutException;

import org.json.JSONObject;

public final class AuthInterceptor implements Interceptor {
    /**
     * 0 means response rewriting; any other value means header adding. Fixed by the constructor.
     */
    public final int mode;

    public AuthInterceptor() {
        this.mode = 1;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        switch (this.mode) {
            case 0:
                try {
                    // proceed() may throw this without declaring it; this lets the catch below compile.
                    if (false) {
                        throw (SocketTimeoutException) null;
                    }
                    Response response = chain.proceed(chain.request());
                    ResponseBody responseBody = response.body();
                    if (response.code() == 200) {
                        // string() consumes the body stream, so both paths below must attach a new
                        // body built from this text rather than return the original response.
                        String body = responseBody.string();
                        try {
                            // The round trip through JSONObject re-serializes the text. JSON that
                            // is not an object, such as an array, throws and goes to the catch.
                            String json = new JSONObject(body).toString();
                            int length = json.length() / 4050;
                            // Steps over the body in 4050-character chunks; the loop body is empty.
                            for (int i = 0; i <= length; i++) {
                            }
                            ResponseBody jsonBody = ResponseBody.create(responseBody.contentType(), json);
                            Response.Builder newBuilder = response.newBuilder();
                            newBuilder.body(jsonBody);
                            return newBuilder.build();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Puts the already-read text back as the body, so the caller still
                            // gets the raw content with the original content type.
                            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), body)).build();
                        }
                    } else {
                        return response;
                    }
                } catch (SocketTimeoutException e2) {
                    e2.printStackTrace();
                    throw e2;
                }
            // Reached only in mode 1; every path of case 0 returns or throws, so nothing falls
            // through.
            default:
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Authorization", "YOUR_AUTH_TOKEN");
                requestBuilder.addHeader("content-type", "application/json");
                return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * The argument is not stored; it only selects mode 0.
     */
    public AuthInterceptor(ApiClient apiClient) {
        this.mode = 0;
    }
}
