/*
 * Describes a Retrofit form-encoded POST to the relative path "feedback". The seven string
 * arguments become the named form fields, and the reply is parsed into ModelFeedback.
 */
package app.media;

import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelFeedback;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {


    /**
     * The path resolves against the base URL of the Retrofit instance that creates this interface.
     */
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
