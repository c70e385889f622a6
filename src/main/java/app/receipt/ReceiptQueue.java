/*
 * Accepts a notification ID for which a receive receipt is queued.
 */
package app.receipt;

public interface ReceiptQueue {
   void enqueueReceiveReceipt(String notificationId);
}
