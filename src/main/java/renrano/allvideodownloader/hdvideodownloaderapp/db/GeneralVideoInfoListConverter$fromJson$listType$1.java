/*
 * Gson TypeToken subclass whose generic superclass records List<? extends GeneralVideoInfo>,
 * letting Gson read the full list type at runtime.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.db;

import com.google.gson.reflect.TypeToken;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.List;

public final class GeneralVideoInfoListConverter$fromJson$listType$1 extends TypeToken<List<? extends GeneralVideoInfo>> {
}
