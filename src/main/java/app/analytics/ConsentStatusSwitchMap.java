/*
 * Maps positions in an array sized to the ConsentStatus constants to switch case numbers: 1 to 1,
 * 3 to 2, 2 to 3 and 0 to 4.
 */
package app.analytics;

public abstract class ConsentStatusSwitchMap {
  /**
   * Entries not set below stay 0, which matches no case number.
   */
  public static final int[] $SwitchMap$app$analytics$ConsentStatus = new int[ConsentStatus.values().length];

  static {
    try {
      $SwitchMap$app$analytics$ConsentStatus[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$analytics$ConsentStatus[3] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$analytics$ConsentStatus[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$analytics$ConsentStatus[0] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
