package renrano.allvideodownloader.hdvideodownloaderapp.repo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelBio;

/**
 * Gson type of the list in bios_catagery.json, the bio categories (TaskLambda).
 */
public final class DataRepository$getBioCategoriesHome$type$1 extends TypeToken<List<ModelBio>> {
}
