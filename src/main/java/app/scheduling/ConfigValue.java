/*
 * Immutable value that pairs a delta and a maximum delay with a set of flags, and gives it
 * field-by-field equality and hashing.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long j, long j2, Set set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            // Flags are compared with Set.equals, so two sets holding the same elements in a
            // different order still match.
            return this.delta == configValue.delta
                    && this.maxAllowedDelay == configValue.maxAllowedDelay
                    && this.flags.equals(configValue.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.delta;
        // Each long is folded to an int by XORing its high and low 32 bits, then mixed with
        // 1000003 one field at a time, matching what equals compares.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        long j2 = this.maxAllowedDelay;
        return ((i) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003
                ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta
                + ", maxAllowedDelay=" + this.maxAllowedDelay
                + ", flags=" + this.flags + "}";
    }
}
