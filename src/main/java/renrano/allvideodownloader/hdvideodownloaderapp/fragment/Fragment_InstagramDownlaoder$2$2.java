/*
 * A second token for Model_Response, used the same way to give Gson the full target type.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Response;

class Fragment_InstagramDownlaoder$2$2 extends TypeToken<Model_Response> {
    public Fragment_InstagramDownlaoder$2$2() {
    }
}
