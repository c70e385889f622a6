package renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tweet: its author's name and picture, its text, and the media of its extended_entities.
 * mediaModels stays null until the media array is parsed.
 */
public class TweetModel {
    public String fullText;
    public List<MediaModel> mediaModels;
    public String profilePicUrl;
    public String username;

    public TweetModel(String username, String profilePicUrl, String fullText) {
        this.username = username;
        this.profilePicUrl = profilePicUrl;
        this.fullText = fullText;
    }

    /**
     * One entry of extended_entities.media, read by Gson under the API's key names.
     */
    public static class MediaModel {
        @SerializedName("media_url_https")
        public String mediaUrl;
        /**
         * The API's "type" string; a value not listed in MediaType reads as null.
         */
        @SerializedName("type")
        public MediaType type;
        /**
         * Present only for videos and gifs.
         */
        @SerializedName("video_info")
        public VideoInfo videoInfo;

        public enum MediaType {
            photo,
            video,
            animated_gif
        }

        public static class VideoInfo {
            @SerializedName("variants")
            public List<VideoModel> videoModels;
        }

        /**
         * One variant of a video; bitrate reads 0 when absent (e.g. for a playlist variant).
         */
        public static class VideoModel {
            @SerializedName("bitrate")
            public long bitrate;
            @SerializedName("content_type")
            public String contentType;
            @SerializedName("url")
            public String url;
        }
    }
}
