package app.platform;

/**
 * Reads {@code android.os.Build.VERSION.SDK_INT} by reflection; {@code null} when it
 * cannot be read or is not positive.
 */
public abstract class SdkVersion{
    public static final Integer sdkInt;

    static {
        Integer v = null;
        try {
            Class<?> build = Class.forName("android.os.Build$VERSION");
            Object raw = build.getField("SDK_INT").get(null);
            if (raw instanceof Integer) {
                v = (Integer) raw;
            }
        } catch (Throwable ignored) {
            // Lookup failed: keep null.
        }
        // Zero or negative values count as unreadable, so callers only ever see null or a positive
        // level.
        sdkInt = (v != null && v > 0) ? v : null;
    }
}
