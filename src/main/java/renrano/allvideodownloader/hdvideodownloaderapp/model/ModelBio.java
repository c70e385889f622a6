package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bio category: its id (matched against ModelDataBio.catagryId), name and asset image path.
 * The keys follow the "catagry_" spelling of ModelDataBio.
 */
public final class ModelBio {

    @SerializedName("catagry_id")
    private Integer catagryId;

    @SerializedName("catagry_image")
    private String catagryImage;

    @SerializedName("catagry_name")
    private String catagryName;

    public final Integer getCatagryId() {
        return this.catagryId;
    }

    public final String getCatagryImage() {
        return this.catagryImage;
    }

    public final String getCatagryName() {
        return this.catagryName;
    }
}
