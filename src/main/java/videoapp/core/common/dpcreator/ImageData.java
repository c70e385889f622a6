package videoapp.core.common.dpcreator;

/** One photo of the device's gallery, as the older photo picker lists it: its album and file path. */
public class ImageData {
    public long id;
    public String albumName = "";
    public String imagePath = "";

    public ImageData() {
    }

    public ImageData(long id, String albumName, String imagePath) {
        this.id = id;
        this.albumName = albumName;
        this.imagePath = imagePath;
    }
}
