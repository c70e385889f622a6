package session;

import android.os.Handler;
import android.os.Looper;

import app.ui.ApiClient;
import renrano.allvideodownloader.hdvideodownloaderapp.interfaces.Interface_APIServices;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Story;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older stories screen's Instagram client (one shared instance, made by the screen on its
 * first onCreate): fetchStories asks Instagram's story tray (reels_tray) with the login's cookie
 * through the older Interface_APIServices.getStoriesApi, on the app's Retrofit (ApiClient), and
 * hands the answer to the callback on the main thread (the callback touches the screen's views).
 */
public final class StoriesApi {
    public static StoriesApi instance;
    public static final String TRAY_URL = "https://i.instagram.com/api/v1/feed/reels_tray/";
    /** The user agent the live Instagram screen sends with the same request. */
    public static final String USER_AGENT = "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"";

    private final Handler main = new Handler(Looper.getMainLooper());

    public void fetchStories(final Callback<Model_Story> callback, String cookie) {
        ApiClient.retrofit.create(Interface_APIServices.class).getStoriesApi(TRAY_URL, cookie, USER_AGENT).enqueue(new Callback<Model_Story>() {
            @Override
            public void onResponse(final Call<Model_Story> call, final Response<Model_Story> response) {
                main.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(final Call<Model_Story> call, final Throwable t) {
                main.post(() -> callback.onFailure(call, t));
            }
        });
    }
}
