package renrano.allvideodownloader.hdvideodownloaderapp.repo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption;

/**
 * Gson type of the list in main-cat.json, the caption categories (TaskLambda).
 */
public final class DataRepository$getCaptionCategoriesHome$type$1 extends TypeToken<List<ModelCaption>> {
}
