package app.media;

import network.ResponseBody;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelFullDetail;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelStory;

import reactive.Observable;
import http.GET;
import http.Header;
import http.Url;

public interface InstaApi {


    @GET()
    Observable<ResponseBody> fetchPost(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);


    /**
     * The response is parsed into ModelFullDetail.
     */
    @GET()
    Observable<ModelFullDetail> fetchFullDetail(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);

    @GET()
    Observable<ModelStory> fetchStory(@Url String url, @Header("Cookie") String c, @Header("User-Agent") String userAgent);

}
