/*
 * Sends a receive receipt for an app, subscription and notification as a Kotlin suspend call.
 */
package app.receipt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface ReceiptSender {
   Object sendReceiveReceipt(String appId, String subscriptionId, String notificationId, Continuation<? super Unit> continuation) throws JSONException;
}
