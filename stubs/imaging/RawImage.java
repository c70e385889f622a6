// Stand-in for a non-public internal of zxing-android-embedded (RawImageData's private fields) that merged library code here refers to: only the members it calls.
package imaging;

public final class RawImage {
    public final byte[] data;
    public final int width;
    public final int height;

    public RawImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
