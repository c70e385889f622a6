/*
 * One image entry inside a category: its own "_id", the "imageCategoryId" it points to and a
 * "preview" string, all read-only after parsing.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

public final class DpCreatorImage {

    @SerializedName("imageCategoryId")
    private String imageCategoryId;

    @SerializedName("_id")
    private String id;

    /**
     * Null when the response omits "preview", since no default is set.
     */
    @SerializedName("preview")
    private String preview;

    public final String getId() {
        return this.id;
    }

    public final String getImageCategoryId() {
        return this.imageCategoryId;
    }

    public final String getPreview() {
        return this.preview;
    }
}
