package renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph;

import java.util.Objects;

/**
 * One image of a post with its size in bytes. Two streams are equal when both length and url
 * match.
 */
public final class ImageStream {
    private long length;
    private String url;

    public ImageStream(long length, String url) {
        this.length = length;
        this.url = url;
    }

    public long getLength() {
        return this.length;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageStream)) {
            return false;
        }
        ImageStream that = (ImageStream) other;
        return this.length == that.length && Objects.equals(this.url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.length, this.url);
    }
}
