// Stand-in for a non-public internal of com.squareup.retrofit2:retrofit that merged library code here refers to: only the members it calls.
package ib;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The body left on a response whose content was already read and converted (Retrofit's
 * NoContentResponseBody): it keeps the content type and length, and reading it fails.
 */
public final class a extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public a(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
