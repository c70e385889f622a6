package renrano.allvideodownloader.hdvideodownloaderapp.interfaces;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Slug;

import o.Call;
import o.i0.GET;
import o.i0.Header;

/**
 * Each call sends its string argument as the AuthorizationKey request header.
 */
public interface APIService {
    @GET("insta-api/")
    Call<Model_Slug> getSlugData(@Header("AuthorizationKey") String str);
}
