/*
 * Caps Crashlytics stack traces at 1024 frames through the StackTraceTrimmingStrategy hook. It
 * also offers two stateless static helpers that build okio ByteStrings: one from a string's UTF-8
 * bytes and one from a hex string.
 */
package app.download2;

import okio.ByteString;

import kotlin.text.Charsets;

import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public final class ByteStrings implements StackTraceTrimmingStrategy {
    public ByteStrings() {
        super();
    }

    // Traces longer than 1024 frames keep only their first and last 512 frames.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        // A trimmed result is always exactly 1024 frames. For example, a 1500-frame trace keeps
        // frames 0–511 and 988–1499, so the 476 middle frames are dropped.
        StackTraceElement[] trimmedStackTrace = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, trimmedStackTrace, 512, 512);
        return trimmedStackTrace;
    }

    public static ByteString encodeUtf8(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteStringOf = new ByteString(bytes);
        // Keeps the source text on the ByteString next to its bytes, so both forms are held
        // without a later decode.
        byteStringOf.setUtf8$okio(text);
        return byteStringOf;
    }

    public static ByteString decodeHex(String hex) {
        // Each byte needs two hex digits, so odd-length input is rejected before decoding. An
        // empty string passes and gives an empty ByteString.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException(("Unexpected hex string: " + hex).toString());
        }
        int result = hex.length() / 2;
        byte[] bytes = new byte[result];
        for (int i = 0; i < result; i++) {
            // The high digit is shifted left by 4 and the low digit is added. For example, "1f"
            // gives 16 + 15 = 31, and "ff" gives 255, stored as byte -1. A non-hex character makes
            // digitToInt throw.
            int d1 = CharsKt.digitToInt(hex.charAt(i * 2), 16) << 4;
            int d2 = CharsKt.digitToInt(hex.charAt((i * 2) + 1), 16);
            bytes[i] = (byte) (d1 + d2);
        }
        return new ByteString(bytes);
    }
}
