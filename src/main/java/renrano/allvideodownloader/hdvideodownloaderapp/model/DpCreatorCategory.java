/*
 * Read-only holder for one Gson-parsed category: an "_id", a "categoryName" and its list of
 * images, exposed through getters only.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DpCreatorCategory {

    /**
     * Defaults to Kotlin's read-only empty list, so a response lacking "images" gives an empty
     * list, not null.
     */
    @SerializedName("images")
    private final List<DpCreatorImage> images = CollectionsKt.emptyList();

    @SerializedName("_id")
    private String id;

    @SerializedName("categoryName")
    private String categoryName;

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getId() {
        return this.id;
    }

    public final List<DpCreatorImage> getImages() {
        return this.images;
    }
}
