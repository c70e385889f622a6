/*
 * Declares how outcomes are recorded by name, with a plain variant, a variant that carries a float
 * value and a separate unique variant.
 */
package app.outcomes;

public interface OutcomeTracker {
    void addOutcome(String str);

    void addOutcomeWithValue(String str, float f);

    void addUniqueOutcome(String str);
}
