/*
 * Declares three Retrofit GET calls that take a complete request URL plus Cookie and User-Agent
 * header values. They differ only in the result: the raw response body, a Model_FullDetailModel,
 * or a Model_Story.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.interfaces;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_FullDetailModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Story;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface Interface_APIServices {
    @GET
    Call<ResponseBody> callResult(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Call<Model_FullDetailModel> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Call<Model_Story> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
