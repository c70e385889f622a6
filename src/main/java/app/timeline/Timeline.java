package app.timeline;

import scheduling.TimelineOwner;

/**
 * Timeline contract.
 *
 * <p>
 * A Timeline exposes:
 * <ul>
 *   <li>An owning {@link TimelineOwner}</li>
 *   <li>A timestamp accessor</li>
 *   <li>An attach hook</li>
 * </ul>
 */
public interface Timeline {

    /**
     * Returns the owner associated with this timeline.
     */
    TimelineOwner getOwner();

    /**
     * Returns the current timestamp of this timeline.
     */
    long getTimestamp();

    /**
     * Attaches the provided owner to this timeline.
     */
    void attach(TimelineOwner owner);

    /**
     * Indicates whether this timeline is currently active.
     *
     * @return false unless overridden
     */
    default boolean isActive() {
        // Implementations that do not override this always report inactive, whatever owner is
        // attached or timestamp is returned, because the default reads no state.
        return false;
    }
}
