package downloader.app.core.dpcreator.section;

/** One frame cell of the older DP creator's frame list: its place in its category, image, thumbnail, pro flag. */
public class SectionItem {
    public final int position;
    public final String link;
    public final String imageUrl;
    public final String thumbnail;
    public final boolean isPro;

    public SectionItem(int position, String link, String imageUrl, String thumbnail, boolean isPro) {
        this.position = position;
        this.link = link;
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
        this.isPro = isPro;
    }
}
