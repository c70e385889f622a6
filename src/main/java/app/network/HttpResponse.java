/*
 * Holds the result of one HTTP call: status code, payload text, an optional throwable and optional
 * retry hints. isSuccess treats only four status codes as success.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse {
    private final int statusCode;
    private final String payload;
    private final Throwable throwable;
    private final Integer retryAfterSeconds;
    private final Integer retryLimit;

    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, Integer retryLimit) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.throwable = throwable;
        this.retryAfterSeconds = retryAfterSeconds;
        this.retryLimit = retryLimit;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    public final Integer getRetryLimit() {
        return this.retryLimit;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Only 200, 201, 202 and 304 count as success. For example, 204 and 302 both return false.
     */
    public final boolean isSuccess() {
        int statusCode = this.statusCode;
        return statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null
    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, Integer retryLimit, int mask, DefaultConstructorMarker marker) {
        // Only bits 4, 8 and 16 are tested, so statusCode and payload always pass through. For
        // example, mask 24 clears retryAfterSeconds and retryLimit but keeps throwable.
        this(statusCode, payload, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? null : retryAfterSeconds, (mask & 16) != 0 ? null : retryLimit);
    }
}
