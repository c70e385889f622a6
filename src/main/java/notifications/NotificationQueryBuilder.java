/*
 * A one-method interface whose implementers supply recentUninteractedWithNotificationsWhere, which
 * returns a StringBuilder.
 */
package notifications;

public interface NotificationQueryBuilder {
    StringBuilder recentUninteractedWithNotificationsWhere();
}
