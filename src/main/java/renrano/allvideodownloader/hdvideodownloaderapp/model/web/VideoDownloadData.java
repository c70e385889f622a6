/*
 * Public-field holder for one video: its id, text details, thumbnail, source URL, file size, a
 * single download URL and a list of quality variants.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.web;

import java.util.List;

public class VideoDownloadData {

    public static class VideoFormat {
        public int height;
        public String mimeType;
        public boolean hasAudio;
        public String label;
        public String url;
        /**
         * Starts as Unknown, so a format stays Unknown unless its watermark state is set.
         */
        public WatermarkState watermarkState = WatermarkState.Unknown;
    }

    public String videoId;
    public String title;
    public String author;
    public String description;
    public String thumbnailUrl;
    public String sourceUrl;
    public List<VideoFormat> qualities;
    public long fileSize;
    public String downloadUrl;
}
