/*
 * Immutable pair of a flag and a label; the two constructors take them in opposite order.
 */
package app.network2;

public final class TaggedValue {
    public final boolean enabled;
    public final String label;

    public TaggedValue(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public TaggedValue(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
