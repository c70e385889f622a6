// Stand-in for a non-public internal of zxing-android-embedded (SourceData's private fields) that merged library code here refers to: only the members it calls.
package barcode;

import imaging.RawImage;

public final class FrameData {
    public final RawImage rawImage;
    public final int imageFormat;
    public final int rotation;

    public FrameData(RawImage rawImage, int imageFormat, int rotation) {
        this.rawImage = rawImage;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }
}
