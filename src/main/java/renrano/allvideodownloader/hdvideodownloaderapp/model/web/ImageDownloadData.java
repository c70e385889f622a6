/*
 * Plain public-field holder for one image URL, a list of URLs and an image name.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.web;

import java.util.List;

public class ImageDownloadData {

    public String imageUrl;
    public List<String> imageUrls;
    public String imageName;
}
