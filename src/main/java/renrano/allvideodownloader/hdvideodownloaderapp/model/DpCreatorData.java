/*
 * Top-level Gson result that wraps a list of categories in "data", plus the "success" flag and the
 * "message" string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DpCreatorData {

    /**
     * Keeps Kotlin's read-only empty list when "data" is absent, so callers must not try to add to
     * it.
     */
    @SerializedName("data")
    private final List<DpCreatorCategory> data = CollectionsKt.emptyList();

    /**
     * Boxed Boolean, so it stays null, not false, when the response omits "success".
     */
    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    public final List<DpCreatorCategory> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getSuccess() {
        return this.success;
    }
}
