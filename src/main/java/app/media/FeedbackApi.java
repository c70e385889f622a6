package app.media;

import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelFeedback;

import rest.Call;

import http.Field;
import http.FormUrlEncoded;
import http.POST;

public interface FeedbackApi {


    @POST("feedback")
    @FormUrlEncoded
    Call<ModelFeedback> submitFeedback(
            @Field("app_name") String appName,
            @Field("package_name") String packageName,
            @Field("title") String title,
            @Field("description") String description,
            @Field("device_name") String deviceName,
            @Field("android_version") String androidVersion,
            @Field("version") String version
    );

}
