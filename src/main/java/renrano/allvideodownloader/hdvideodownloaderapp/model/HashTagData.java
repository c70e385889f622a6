package renrano.allvideodownloader.hdvideodownloaderapp.model;

import annotation.SerializedName;

import java.util.List;

import util.LineParams;

/**
 * Top-level response for hashtag categories, same shape as DpCreatorData.
 */
public final class HashTagData {

    @SerializedName("data")
    private final List<HashTagCategory> data = LineParams.INSTANCE;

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
