package app.scheduling;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/** Configuration for a class of events handled by this scheduler. */
public final class SchedulerConfig {

    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeDelay(Priority schedulerPriority, long minTimestamp, int i) {
        // Negative when minTimestamp has already passed; the max below then keeps the computed
        // backoff.
        long pastBackendDeliveryTimeMs = minTimestamp - this.clock.getTime();
        // Each priority needs an entry in values; a missing one fails on the next line.
        ConfigValue configValue = (ConfigValue) this.values.get(schedulerPriority);

        long j = configValue.delta;

        // With i = 1 the product below is 0, log(0) is negative infinity and the adjustment falls
        // to 1.0, so the delay is just delta.
        int previousAttempts = i - 1;
        // Base of the logarithmic adjustment, at least 2.
        long step = j > 1 ? j : 2;

        // Raises the delay while step * previousAttempts stays below 10000.
        double adjustment =
                Math.max(1.0, Math.log((double) 10000) / Math.log(step * previousAttempts));

        // This computes the backoff by calculating the retry delay for the current event using the
        // SchedulerConfig.
        double pow = Math.pow(3.0, previousAttempts);
        // Example: delta 30000 and i = 3 give an adjustment of 1.0, so 30000 * 9 = 270000 ms.
        double delayByRetryWithAdjustment = (double) j * pow * adjustment;

        // Never earlier than the requested minimum time.
        long timesOutsideTheWindow = Math.max((long) (delayByRetryWithAdjustment), pastBackendDeliveryTimeMs);

        long maxAllowedDelay = configValue.maxAllowedDelay;
        // The cap is applied last, so maxAllowedDelay wins even over minTimestamp.
        return Math.min(timesOutsideTheWindow, maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            Clock otherClock = schedulerConfig.clock;
            if (this.clock.equals(otherClock)
                    && this.values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.clock.hashCode() ^ 1000003) * 1000003
                ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
