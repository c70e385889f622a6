package app.trigger;

import com.onesignal.common.events.IEventNotifier;

import java.util.Collection;

/**
 * Event notifier for in-app message triggers, with queries that check a message's triggers against
 * given IDs or for dynamic-only triggers.
 */
public interface TriggerController extends IEventNotifier {
    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);

    boolean evaluateMessageTriggers(com.onesignal.inAppMessages.internal.a message);

    @Override
    boolean getHasSubscribers();

    /**
     * Given a list of trigger IDs, determine whether any of the IDs are used by the message.
     */
    boolean isTriggerOnMessage(com.onesignal.inAppMessages.internal.a message, Collection<String> triggerIds);

    /**
     * Whether the message has triggers but all of them are dynamic (i.e. will need to be checked
     * every time the foreground app changes)
     */
    boolean messageHasOnlyDynamicTriggers(com.onesignal.inAppMessages.internal.a message);
}
