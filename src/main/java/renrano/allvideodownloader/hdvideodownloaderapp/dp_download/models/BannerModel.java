/*
 * Base model that holds one integer display type, which defaults to 0; subclasses such as
 * InstaUserModel inherit it.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models;

public class BannerModel {
    int display_type = 0;

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
}
