/*
 * Top-level Gson result holding hashtag categories in "data" alongside a "success" flag and a
 * "message".
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HashTagData {

    /**
     * Read-only empty list by default, so a response without "data" yields zero categories rather
     * than null.
     */
    @SerializedName("data")
    private final List<HashTagCategory> data = CollectionsKt.emptyList();

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    public final List<HashTagCategory> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getSuccess() {
        return this.success;
    }
}
