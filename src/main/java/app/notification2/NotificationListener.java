/*
 * Reports, through continuation calls yielding Unit, that a notification was received as
 * NotificationData or opened from an Activity with a JSONArray payload.
 */
package app.notification2;

import app.coroutine.context.Continuation;

import android.app.Activity;

import org.json.JSONArray;

import base.Unit;

import model.NotificationData;

public interface NotificationListener {
    Object onNotificationOpened(Activity activity, JSONArray payload, Continuation<? super Unit> continuation);
    Object onNotificationReceived(NotificationData notification, Continuation<? super Unit> continuation);
}
