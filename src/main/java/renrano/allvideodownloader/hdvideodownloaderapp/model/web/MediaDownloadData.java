/*
 * Public-field holder for a media item's title, author, thumbnail, source URL and its list of
 * downloadable formats.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.web;

import java.util.List;

public class MediaDownloadData {

    /**
     * Each format pairs a URL with its height, label, extension, MIME type and audio flag.
     */
    public static class MediaFormat {

        public int height;
        public boolean hasAudio;
        public String label;
        public String url;
        public String extension;
        public String mimeType;
    }

    public String title;
    public String author;
    public String thumbnailUrl;
    public String sourceUrl;
    public List<MediaFormat> formats;
}
