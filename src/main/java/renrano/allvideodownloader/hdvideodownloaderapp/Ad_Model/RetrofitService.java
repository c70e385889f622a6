/*
 * Retrofit interface with two GET requests, each relative to the client's base URL and each
 * returning a Call that yields category data.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model;

import retrofit2.Call;

import retrofit2.http.GET;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagData;

public interface RetrofitService
{
    @GET("dp-creator-categories")
    Call<DpCreatorData> getDpCreator();

    @GET("hashtag-categories")
    Call<HashTagData> getHashTag();
}
