/*
 * Declares three Retrofit GET requests to URLs the caller supplies in full. Each request sends the
 * given Cookie and User-Agent headers and emits its body through an RxJava Observable, either as a
 * raw Gson JsonObject or parsed into ModelFullDetail or ModelStory.
 */
package app.media;

import okhttp3.ResponseBody;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelFullDetail;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelStory;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface InstaApi {


    @GET()
    Observable<com.google.gson.JsonObject> getPostData(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);


    @GET()
    Observable<ModelFullDetail> getFullDetail(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);

    @GET()
    Observable<ModelStory> getReelsTray(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);

}
