/*
 * Declares one Retrofit call that posts a form-encoded url field with an authorization header and
 * parses the reply into FastInsta.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.admodels;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import renrano.allvideodownloader.hdvideodownloaderapp.model.FastInsta;

public interface APIInterFace {
    /**
     * Base for the Retrofit client; the relative "get-image" path resolves against it.
     */
    String apiinsta = "https://fastinsta.in/api/";

    @POST("get-image")
    @FormUrlEncoded
    Call<FastInsta> FAST_INSTA_CALL(@Header("AuthorizationKey") String authorizationKey, @Field("url") String url);
}
