package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

/**
 * One file queued for download: its url (path), the file name to save under, and "photo" or
 * "video".
 */
public class ModelDownload {
    private String name;
    private String path;
    private String type;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
