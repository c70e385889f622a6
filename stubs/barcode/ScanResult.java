// Stand-in for a non-public internal of zxing-android-embedded (BarcodeResult's private fields) that merged library code here refers to: only the members it calls.
package barcode;

import decoding.DecodeResult;

public final class ScanResult {
    public final DecodeResult result;
    public final FrameData source;

    public ScanResult(DecodeResult result, FrameData source) {
        this.result = result;
        this.source = source;
    }
}
