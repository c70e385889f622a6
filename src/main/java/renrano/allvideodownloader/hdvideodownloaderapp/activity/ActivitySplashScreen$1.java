/*
 * Gson TypeToken whose getType() keeps the generic List<AdsDatum> for deserializing stored ad
 * lists.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

import java.util.List;

class ActivitySplashScreen$1 extends TypeToken<List<AdsDatum>> {
    public ActivitySplashScreen$1() {
    }
}
