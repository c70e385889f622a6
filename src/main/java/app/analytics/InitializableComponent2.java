/*
 * Adds one-time initialization tracking to a measurement component and counts it in the owner's
 * totals.
 */
package app.analytics;

public abstract class InitializableComponent2 extends AppComponentBase {
  public boolean initialized;

  public InitializableComponent2(AppMeasurementService appMeasurementService) {
    super(appMeasurementService);
    ((AppMeasurementService) owner).componentCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /**
   * When checkSetupComplete returns true, initialized stays false and initializedCount is not
   * raised, so a later call may still succeed; calling this after success throws.
   */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    if (!checkSetupComplete()) {
      ((AppMeasurementService) owner).initializedCount.incrementAndGet();
      initialized = true;
    }
  }

  public abstract boolean checkSetupComplete();
}
