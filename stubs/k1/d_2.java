// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.mkv.VarintReader) that merged library code here refers to: only the members it calls.
package k1;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/** Reads EBML variable-length integers; c keeps the byte length of the last one read. */
public final class d_2 {
    private static final long[] VARINT_LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    private final byte[] scratch = new byte[8];
    public int c;

    /** Reads one varint; -1 at the end of input (when allowed), -2 when longer than maximumAllowedLength. */
    public long c(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
            throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int firstByte = scratch[0] & 0xFF;
        int length = -1;
        for (int i = 0; i < VARINT_LENGTH_MASKS.length; i++) {
            if ((firstByte & VARINT_LENGTH_MASKS[i]) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == -1) {
            throw new IllegalStateException("No valid varint length mask found");
        }
        if (length > maximumAllowedLength) {
            return -2;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        c = length;
        long value = scratch[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~VARINT_LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFFL);
        }
        return value;
    }
}
