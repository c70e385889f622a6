package app.text;

/**
 * Shared string-building step of the app's code: a new builder that already holds the two parts.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** A builder holding first then second; callers append the rest and call toString. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
