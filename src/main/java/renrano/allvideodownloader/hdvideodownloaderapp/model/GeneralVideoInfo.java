/*
 * Mutable record describing one video found for download: size, name, thumbnail, link, resolution,
 * selection flag, bandwidth, URL count, type, source page and domain. Fields are public with no
 * getters, so callers read and change them directly. The two shorter constructors pass a zero mask
 * into the last one, which clears the arguments whose bits are set and then stores everything.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

public final class GeneralVideoInfo {
    public String browserUrl;
    public String domainName;
    public boolean selectedVideo;
    public String thumb;
    public String videoLink;
    public String videoName;
    public Integer videoSize;
    public String videoType;
    public Integer videoBandwidth;
    public String videoResolution;
    public Integer urlCount;

    // The data-class constructor the Kotlin callers use: every argument kept as passed.
    public GeneralVideoInfo(Integer videoSize, String videoName, String thumb, String videoLink, String videoResolution, boolean selectedVideo, Integer videoBandwidth, Integer urlCount, String videoType, String browserUrl, String domainName) {
        this(videoSize, videoName, thumb, videoLink, videoResolution, selectedVideo, videoBandwidth, urlCount, videoType, browserUrl, domainName, null, 0);
    }

    /**
     * Same as the first constructor except that reserved is forwarded; a zero mask still keeps
     * every argument as passed.
     */
    public GeneralVideoInfo(Integer videoSize, String videoName, String thumb, String videoLink, String videoResolution, boolean selectedVideo, Integer videoBandwidth, Integer urlCount, String videoType, String browserUrl, String domainName, Integer reserved) {
        this(videoSize, videoName, thumb, videoLink, videoResolution, selectedVideo, videoBandwidth, urlCount, videoType, browserUrl, domainName, reserved, 0);
    }

    // Bits set in defaultMask reset the matching optional argument to its default value.
    public GeneralVideoInfo(Integer videoSize, String videoName, String thumb, String videoLink, String videoResolution, boolean selectedVideo, Integer videoBandwidth, Integer urlCount, String videoType, String browserUrl, String domainName, Integer reserved, int defaultMask) {
        // Worked example: defaultMask 6 is bits 2 and 4, so videoName and thumb become null while
        // the rest are kept; a mask of 520 (8 plus 512) clears videoLink and browserUrl.
        videoName = (defaultMask & 2) != 0 ? null :videoName;
        thumb =(defaultMask & 4) != 0 ? null :thumb;
        videoLink =(defaultMask & 8) != 0 ? null :videoLink;
        videoResolution =(defaultMask & 16) != 0 ? null :videoResolution;
        // Bit 32 forces selectedVideo to false, the primitive default, rather than to null.
        selectedVideo =(defaultMask & 32) != 0 ? false :selectedVideo;
        videoBandwidth =(defaultMask & 64) != 0 ? null : videoBandwidth;
        browserUrl =(defaultMask & 512) != 0 ? null :browserUrl;
        domainName =(defaultMask & 1024) != 0 ? null :domainName;
        // No bit is tested for videoSize or videoType, so those two are kept whatever the mask
        // holds.
        this.videoSize = videoSize;
        this.videoName = videoName;
        this.thumb = thumb;
        this.videoLink = videoLink;
        this.videoResolution = videoResolution;
        this.selectedVideo = selectedVideo;
        this.videoBandwidth = videoBandwidth;
        // urlCount is stored as passed.
        this.urlCount = urlCount;
        this.videoType = videoType;
        this.browserUrl = browserUrl;
        this.domainName = domainName;
    }
}
