/*
 * Enumerates three device vendors, each with a fixed integer code returned by getValue.
 */
package app.device;

public enum DeviceVendor {
   Fire(2),
   Android(1),
   Huawei(13);

   private final int value;

   private DeviceVendor(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
