package renrano.allvideodownloader.hdvideodownloaderapp.repo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelDataBio;

/**
 * Gson type of the list in bios_data.json, the bios of every category (TaskLambda).
 */
public final class DataRepository$getBioSubCategoriesHome$type$1 extends TypeToken<List<ModelDataBio>> {
}
