/*
 * Single hashtag entry read from JSON: an "_id", a "tagName" and a "tagDetail" text. Each field is
 * null when its key is absent, and no setters exist.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

public final class HashtagSubCategory {

    @SerializedName("_id")
    private String id;

    @SerializedName("tagDetail")
    private String tagDetail;

    @SerializedName("tagName")
    private String tagName;

    public final String getId() {
        return this.id;
    }

    public final String getTagDetail() {
        return this.tagDetail;
    }

    public final String getTagName() {
        return this.tagName;
    }
}
