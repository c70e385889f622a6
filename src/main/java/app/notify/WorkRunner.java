/*
 * Two continuation-passing work entry points: general processing, and processing one notification
 * by task index.
 */
package app.notify;

import app.coroutine.context.Continuation;

import notifications.NotificationData;

import base.Unit;

public interface WorkRunner {
    Object process(Continuation<? super Unit> continuation);
    Object processNotification(NotificationData notificationData, int taskIndex, Continuation<? super Unit> continuation);
}
