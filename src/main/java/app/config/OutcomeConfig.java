/*
 * Holds immutable outcome settings: two attribution windows, two limits and three enable flags.
 * Each is a boxed, nullable value, so null can stand for a setting that was not supplied. The
 * values are fixed at construction and read back unchanged through the getters. The no-argument
 * and masking constructors both delegate to the seven-argument one.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OutcomeConfig {
    private final Integer indirectNotificationAttributionWindow;

    private final Integer notificationLimit;

    private final Integer indirectIAMAttributionWindow;

    private final Integer iamLimit;

    private final Boolean isDirectEnabled;

    private final Boolean isIndirectEnabled;

    private final Boolean isUnattributedEnabled;

    public final Integer getIamLimit() {
        return this.iamLimit;
    }

    public final Integer getIndirectIAMAttributionWindow() {
        return this.indirectIAMAttributionWindow;
    }

    public final Integer getIndirectNotificationAttributionWindow() {
        return this.indirectNotificationAttributionWindow;
    }

    public final Integer getNotificationLimit() {
        return this.notificationLimit;
    }

    /**
     * The flag may be null, so unboxing it straight into a boolean throws NullPointerException
     * when it was never set.
     */
    public final Boolean isDirectEnabled() {
        return this.isDirectEnabled;
    }

    public final Boolean isIndirectEnabled() {
        return this.isIndirectEnabled;
    }

    public final Boolean isUnattributedEnabled() {
        return this.isUnattributedEnabled;
    }

    /**
     * Leaves all seven settings null, so every getter of this instance returns null.
     */
    public OutcomeConfig() {
        this(null,null,  null,  null,  null,  null,  null);
    }

    public OutcomeConfig(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled) {
        this.indirectNotificationAttributionWindow = indirectNotificationAttributionWindow;
        this.notificationLimit = notificationLimit;
        this.indirectIAMAttributionWindow = indirectIAMAttributionWindow;
        this.iamLimit = iamLimit;
        this.isDirectEnabled = isDirectEnabled;
        this.isIndirectEnabled = isIndirectEnabled;
        this.isUnattributedEnabled = isUnattributedEnabled;
    }

    // Each set bit in mask replaces the matching argument with null.
    public OutcomeConfig(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled,  Boolean isIndirectEnabled, Boolean isUnattributedEnabled, int mask,  DefaultConstructorMarker marker) {
        // With mask 0x30 (0x10 | 0x20), isDirectEnabled and isIndirectEnabled become null whatever
        // was passed, and the other five arguments pass through unchanged. Bits above 0x40 are
        // never tested, so they have no effect.
        this((mask & 1) != 0 ? null : indirectNotificationAttributionWindow, (mask & 2) != 0 ? null : notificationLimit,
                (mask & 4) != 0 ? null : indirectIAMAttributionWindow, (mask & 8) != 0 ? null : iamLimit,
                (mask & 0x10) != 0 ? null : isDirectEnabled, (mask & 0x20) != 0 ? null : isIndirectEnabled,
                (mask & 0x40) != 0 ? null : isUnattributedEnabled);
    }
}
