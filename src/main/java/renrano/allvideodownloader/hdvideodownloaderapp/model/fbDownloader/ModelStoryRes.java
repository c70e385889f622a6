/*
 * Holds a URL and a file name for one item, set by the constructor and changeable through setters.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader;

public class ModelStoryRes {
    /**
     * Package-private, so classes in the same package can reach these fields without the
     * accessors.
     */
    String url, FileName;

    public ModelStoryRes(String url, String fileName) {
        this.url = url;
        FileName = fileName;
    }

    public String getFileName() {
        return FileName;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
