/*
 * Builds one shared Retrofit instance for the feedback API on the first call and returns that same
 * instance on every later call. Its OkHttp client rewrites each outgoing request to carry fixed
 * headers and allows up to 100 seconds to connect and to read. Gson converts the request and
 * response bodies.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.feedback;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ClientVideoStatus {
    public static final String BASE_URL_Feedback = "http://api.example/api/";
    private static Retrofit retrofitfeedback;

    /**
     * Because the instance is reused, header or timeout changes made here only apply when the
     * first call builds it.
     */
    public static Retrofit getClientfeedback() {
        if (retrofitfeedback == null) {
            Retrofit.Builder OBJ_retrofitBuilder = new Retrofit.Builder();
            OBJ_retrofitBuilder.baseUrl(BASE_URL_Feedback);


            OkHttpClient.Builder OBJ_builder = new OkHttpClient.Builder();
            // Adds the authorization and content-type headers to every request
            OBJ_builder.addInterceptor(chain -> {
                Request.Builder authRequestBuilder = chain.request().newBuilder();
                authRequestBuilder.addHeader("Authorization", "renrano.allvideodownloader.hdvideodownloaderapp");
                authRequestBuilder.addHeader("content-type", "application/json");
                // The rebuilt request is the one passed on, so the added headers reach the server.
                return chain.proceed(authRequestBuilder.build());
            });
            OBJ_builder.connectTimeout(100L, TimeUnit.SECONDS);
            OBJ_builder.readTimeout(100L, TimeUnit.SECONDS);

            OBJ_retrofitBuilder.client(new OkHttpClient(OBJ_builder));

            OBJ_retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            retrofitfeedback = OBJ_retrofitBuilder.build();

        }
        return retrofitfeedback;
    }
}
