/*
 * One hashtag category from a Gson response: its "_id", "categoryName", a "url" string and the
 * hashtag entries under "hashtags", all read through getters.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HashTagCategory {

    /**
     * Kotlin's read-only empty list stands in when "hashtags" is missing, so callers can iterate
     * without a null check.
     */
    @SerializedName("hashtags")
    private final List<HashtagSubCategory> hashtags = CollectionsKt.emptyList();

    @SerializedName("_id")
    private String id;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("url")
    private String url;

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final List<HashtagSubCategory> getHashtags() {
        return this.hashtags;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }
}
