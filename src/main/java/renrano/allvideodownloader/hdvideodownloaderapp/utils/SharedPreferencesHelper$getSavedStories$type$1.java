/*
 * Gson type token: subclassing TypeToken keeps List<? extends ModelFacebookStory> available at
 * runtime despite generic erasure.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.utils;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelFacebookStory;

import java.util.List;

public final class SharedPreferencesHelper$getSavedStories$type$1 extends TypeToken<List<? extends ModelFacebookStory>> {
}
