/*
 * Captures Model_Json as a type token so Gson deserializes JSON into that exact class.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Json;

class Fragment_InstagramDownlaoder$2$3 extends TypeToken<Model_Json> {
    public Fragment_InstagramDownlaoder$2$3() {
    }
}
