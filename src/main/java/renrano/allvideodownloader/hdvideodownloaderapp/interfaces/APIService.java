/*
 * Declares a Retrofit GET request whose string argument travels as the AuthorizationKey header,
 * yielding a Model_Slug response.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.interfaces;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Slug;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface APIService {
    /**
     * The path resolves against the Retrofit base URL, and nothing is sent until the returned Call
     * is executed or enqueued.
     */
    @GET("insta-api/")
    Call<Model_Slug> getSlugData(@Header("AuthorizationKey") String str);
}
