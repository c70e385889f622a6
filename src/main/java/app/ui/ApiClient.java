package app.ui;

import com.google.android.gms.internal.ads.Md;

import app.api.CallAdapterFactory;
import app.api.Retrofit;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.internal.TimeUtils;
import app.json.GsonHelper;
import app.logging.Level;
import app.logging.LoggingInterceptor;
import app.network3.GsonConverterFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds the single Retrofit instance, built once in the static initializer.
 */
public final class ApiClient {
    public static Retrofit retrofit;
    public static final ApiClient instance;

    static {
        ApiClient apiClient = new ApiClient();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level = Level.BODY;
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        // Connect, write and whole-call timeouts are 2 minutes each. The read timeout keeps the
        // builder default.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        httpClientBuilder.connectTimeout(2L, timeUnit);
        httpClientBuilder.writeTimeout(2L, timeUnit);
        httpClientBuilder.callTimeout = TimeUtils.toDuration(2L, timeUnit);
        // AuthInterceptor is created here in mode 0, so it rebuilds 200 responses rather than
        // adding headers.
        httpClientBuilder.interceptors.add(new AuthInterceptor(apiClient));
        httpClientBuilder.interceptors.add(loggingInterceptor);
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        String str = "https://www.instagram.com/";
        // retrofit is built only when not already set. The base URL ends in "/".
        if (retrofit == null) {
            Md md = new Md(11);
            md.a(str);
            GsonHelper gsonHelper = new GsonHelper();
            GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gsonHelper);
            ((ArrayList) md.I).add(gsonConverterFactory);
            CallAdapterFactory callAdapterFactory = new CallAdapterFactory(1);
            ((ArrayList) md.J).add(callAdapterFactory);
            md.y = httpClient;
            retrofit = md.b();
        }
        instance = apiClient;
    }
}
