/*
 * Captures the generic type Model_Response so Gson can be given the exact type to deserialize.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Response;

class Fragment_InstagramDownlaoder$2$1 extends TypeToken<Model_Response> {
    public Fragment_InstagramDownlaoder$2$1() {
    }
}
