package downloader.app.core.dpcreator.model;

/** One ring frame of the older DP creator: the full image, its thumbnail and whether it is a pro frame. */
public class Frame {
    public String imageUrl = "";
    public String thumbnail = "";
    public Boolean isPro = Boolean.FALSE;

    public Frame() {
    }

    public Frame(String imageUrl, String thumbnail, boolean isPro) {
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
        this.isPro = isPro;
    }
}
