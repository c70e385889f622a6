/*
 * Declares three tracking callbacks; two take an id and a tag.
 */
package app.analytics2;

public interface AnalyticsTracker {
   void trackInfluenceOpenEvent();

   void trackOpenedEvent(String id, String tag);

   void trackReceivedEvent(String id, String tag);
}
