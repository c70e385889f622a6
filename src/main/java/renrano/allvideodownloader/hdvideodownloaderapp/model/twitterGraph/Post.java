package renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A tweet prepared for the download sheet: its text, author, display image, the image urls and
 * the video streams. type and status are codes set by the builder.
 */
public final class Post {
    private String content;
    private String displayUrl;
    private long id;
    private List<String> imageList;
    private String isGif;
    private String profilePic;
    private int status;
    private int type;
    private String url;
    private String username;
    private List<VideoStream> videoStreams;

    /**
     * Bits set in mask replace the matching argument by its default (0 or null); the two lists
     * always start as new empty lists when no list is passed. The arguments named reserved are
     * never read.
     */
    public Post(long id, String url, String content, String username, int type, long reserved5, int status, int reserved7, int reserved8, String profilePic, String displayUrl, String isGif, List<String> imageList, List<VideoStream> videoStreams, Object reserved14, Object reserved15, Object reserved16, int mask, DefaultConstructorMarker marker) {
        this.id = (mask & 1) != 0 ? 0L : id;
        this.url = (mask & 2) != 0 ? null : url;
        this.content = (mask & 4) != 0 ? null : content;
        this.username = (mask & 8) != 0 ? null : username;
        this.type = (mask & 16) != 0 ? 0 : type;
        this.status = (mask & 64) != 0 ? 0 : status;
        this.profilePic = (mask & 512) != 0 ? null : profilePic;
        this.displayUrl = (mask & 1024) != 0 ? null : displayUrl;
        this.isGif = (mask & 2048) != 0 ? null : isGif;
        this.imageList = ((mask & 4096) != 0 || imageList == null) ? new ArrayList<>() : imageList;
        this.videoStreams = ((mask & 8192) != 0 || videoStreams == null) ? new ArrayList<>() : videoStreams;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisplayUrl() {
        return this.displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<String> getImageList() {
        return this.imageList;
    }

    /**
     * Holds "gif" when the post has a gif, otherwise null.
     */
    public String isGif() {
        return this.isGif;
    }

    public void setGif(String isGif) {
        this.isGif = isGif;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<VideoStream> getVideoStreams() {
        return this.videoStreams;
    }
}
