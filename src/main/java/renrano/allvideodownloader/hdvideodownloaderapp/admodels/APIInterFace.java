package renrano.allvideodownloader.hdvideodownloaderapp.admodels;

import client.Call;

import annotations.Field;
import annotations.FormUrlEncoded;
import annotations.Header;
import annotations.POST;

import renrano.allvideodownloader.hdvideodownloaderapp.model.FastInsta;

public interface APIInterFace {
    String apiinsta = "https://fastinsta.in/api/";

    @POST("get-image")
    @FormUrlEncoded
    Call<FastInsta> FAST_INSTA_CALL(@Header("AuthorizationKey") String authorizationKey, @Field("url") String url);
}
