package renrano.allvideodownloader.hdvideodownloaderapp.model;

/**
 * One WhatsApp status file; full_path is its path or content uri.
 */
public class Model_Status {
    private String full_path;

    public String getFull_path() {
        return this.full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }
}
