/*
 * Builds the shared Retrofit instance once, when the class loads. It uses an OkHttp client with
 * two-minute connect, write and whole-call timeouts, an AuthInterceptor in its response-rewriting
 * mode, and a logging interceptor set to log nothing. The client is wired to Gson conversion and
 * RxJava 2 call adapters against a fixed base URL. The static block creates the ApiClient object
 * first so it can be handed to AuthInterceptor, and publishes it in instance only at the end.
 */
package app.ui;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;



import com.google.gson.Gson;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    /**
     * Assigned by the static block; public and non-final, so other code can replace it after class
     * load.
     */
    public static Retrofit retrofit;
    public static final ApiClient instance;

    static {
        ApiClient apiClient = new ApiClient();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The read timeout is not set here and keeps OkHttp's default; callTimeout bounds the
        // whole call, including the body read.
        httpClientBuilder.connectTimeout(2L, timeUnit);
        httpClientBuilder.writeTimeout(2L, timeUnit);
        httpClientBuilder.callTimeout(2L, timeUnit);
        // Passing the ApiClient selects AuthInterceptor mode 0, which rewrites 200 responses
        // instead of adding headers. Interceptors run in list order, so this one runs before the
        // logging interceptor.
        httpClientBuilder.interceptors().add(new AuthInterceptor(apiClient));
        httpClientBuilder.interceptors().add(loggingInterceptor);
        OkHttpClient httpClient = httpClientBuilder.build();
        String str = "https://www.instagram.com/";
        // The field has not been assigned yet during class initialization, so this branch runs on
        // first load.
        if (retrofit == null) {
            Retrofit.Builder md = new Retrofit.Builder();
            md.baseUrl(str);
            Gson gsonHelper = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gsonHelper);
            md.addConverterFactory(gsonConverterFactory);
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            md.addCallAdapterFactory(callAdapterFactory);
            md.client(httpClient);
            retrofit = md.build();
        }
        instance = apiClient;
    }
}
