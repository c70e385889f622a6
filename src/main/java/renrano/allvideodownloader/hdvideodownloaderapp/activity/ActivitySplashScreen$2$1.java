/*
 * A second TypeToken over List<AdsDatum>, the same as ActivitySplashScreen$1, giving Gson the full
 * generic type.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

import java.util.List;

class ActivitySplashScreen$2$1 extends TypeToken<List<AdsDatum>> {
    public ActivitySplashScreen$2$1() {
    }
}
