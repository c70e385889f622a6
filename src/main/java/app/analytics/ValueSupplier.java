/*
 * Supplies a flag value on demand for FlagCache.
 */
package app.analytics;

public interface ValueSupplier {
    Object get();
}
