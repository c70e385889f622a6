// Stand-in for a non-public internal of zxing core (Result's private fields) that merged library code here refers to: only the members it calls.
package decoding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class DecodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final BarcodeFormat format;
    public Map<ResultMetadataType, Object> metadata;

    public DecodeResult(String text, byte[] rawBytes, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.format = format;
    }
}
