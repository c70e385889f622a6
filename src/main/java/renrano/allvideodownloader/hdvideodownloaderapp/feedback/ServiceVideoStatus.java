/*
 * Declares one form-encoded POST to the feedback path, sending seven string fields and parsing the
 * reply into ModelFeedback. Each parameter is sent under the field name given in its annotation.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.feedback;

import retrofit2.Call;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelFeedback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceVideoStatus {

    /**
     * Retrofit requires this annotation for methods with Field parameters.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<ModelFeedback> sendfeedback(@Field("app_name") String appName,
                                     @Field("package_name") String packageName,
                                     @Field("title") String title,
                                     @Field("description") String description,
                                     @Field("device_name") String deviceName,
                                     @Field("android_version") String androidVersion,
                                     @Field("version") String version);
}
