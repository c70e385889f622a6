/*
 * Pairs a data string with an int code; both fields are public and can be changed after
 * construction.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader;

public class ModelEventData {
    public String data;
    public int code;

    public ModelEventData(String data, int code) {
        this.data = data;
        this.code = code;
    }
}
