package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the feedback endpoint: status is true when the feedback was stored, and message is
 * the text to show then.
 */
public final class ModelFeedback {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    public final String getMessage() {
        return this.message;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
