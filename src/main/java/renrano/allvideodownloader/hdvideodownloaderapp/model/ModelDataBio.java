/*
 * Pairs a text value from "data" with the numeric key "catagry_id", with setters so callers can
 * build or edit entries themselves.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

public final class ModelDataBio {

    /**
     * Boxed Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("catagry_id")
    private Integer catagryId;

    @SerializedName("data")
    private String data;

    public final Integer getCatagryId() {
        return this.catagryId;
    }

    public final String getData() {
        return this.data;
    }

    public final void setCatagryId(Integer catagryId) {
        this.catagryId = catagryId;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
