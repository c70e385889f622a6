/*
 * Asks, through a continuation yielding a Boolean, whether a JSON notification payload may be
 * received or opened from an Activity.
 */
package app.notification2;

import app.coroutine.context.Continuation;

import android.app.Activity;

import org.json.JSONObject;

public interface NotificationGate {
    Object canOpenNotification(Activity activity, JSONObject payload, Continuation<? super Boolean> continuation);
    Object canReceiveNotification(JSONObject payload, Continuation<? super Boolean> continuation);
}
