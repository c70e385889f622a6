// Stand-in for play-services-measurement's flag declarations (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the caller in this package uses.
package app.analytics;

/**
 * Flag values. With no server to read flags from, each flag is its default value (a ValueSupplier
 * or a plain value).
 */
public final class MeasurementFlags {
    /** Whether a successful upload goes straight on to the app's next pending batch. */
    public static final Object UPLOAD_AFTER_SUCCESS = Boolean.TRUE;

    private MeasurementFlags() {
    }
}
