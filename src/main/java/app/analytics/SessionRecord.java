/*
 * Immutable record of per-app, per-event counters and timestamps; the constructor rejects empty
 * names and negative counts, and each with-method returns a new copy with some fields replaced.
 * Every copy passes through the same full constructor, so the checks apply to derived records too.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionRecord {
   public final String appId;
   public final String eventName;
   public final long count;
   public final long firstTimestamp;
   public final long lastTimestamp;
   public final long timestamp;
   public final long sessionCount;
   public final Long minTimestamp;
   public final Long maxTimestamp;
   public final Long lastTimestampMarker;
   public final Boolean consent;

   /**
    * Starts a record with zero counts, the given timestamp and all nullable fields null.
    */
   public SessionRecord(String appId, String eventName, long timestamp) {
      this(appId, eventName, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
   }

   /**
    * Copies every field and replaces only timestamp.
    */
   public final SessionRecord withTimestamp(long newTimestamp) {
      Long marker = this.lastTimestampMarker;
      Boolean consentValue = this.consent;
      return new SessionRecord(
         this.appId,
         this.eventName,
         this.count,
         this.firstTimestamp,
         this.lastTimestamp,
         newTimestamp,
         this.sessionCount,
         this.minTimestamp,
         this.maxTimestamp,
         marker,
         consentValue
      );
   }

   /**
    * Copies the counters and timestamps and replaces maxTimestamp, lastTimestampMarker and
    * consent; minTimestamp is kept as it was.
    */
   public final SessionRecord withTimeBounds(Long newMaxTimestamp, Long newMarker, Boolean newConsent) {
      // a false consent is stored as null
      Boolean effectiveConsent =
         newConsent != null && !newConsent.booleanValue() ? null : newConsent;
      long last = this.lastTimestamp;
      long current = this.timestamp;
      return new SessionRecord(
         this.appId,
         this.eventName,
         this.count,
         this.firstTimestamp,
         last,
         current,
         this.sessionCount,
         this.minTimestamp,
         newMaxTimestamp,
         newMarker,
         effectiveConsent
      );
   }

   public SessionRecord(
      String appId,
      String eventName,
      long count,
      long firstTimestamp,
      long lastTimestamp,
      long timestamp,
      long sessionCount,
      Long minTimestamp,
      Long maxTimestamp,
      Long lastTimestampMarker,
      Boolean consent
   ) {
      // checkNotEmpty and checkArgument throw IllegalArgumentException on an empty name or a
      // negative count, first timestamp, last timestamp or session count. timestamp itself is not
      // range-checked, and the four boxed fields may be null.
      Preconditions.checkNotEmpty(appId);
      Preconditions.checkNotEmpty(eventName);
      Preconditions.checkArgument(count >= 0L);
      Preconditions.checkArgument(firstTimestamp >= 0L);
      Preconditions.checkArgument(lastTimestamp >= 0L);
      Preconditions.checkArgument(sessionCount >= 0L);
      this.appId = appId;
      this.eventName = eventName;
      this.count = count;
      this.firstTimestamp = firstTimestamp;
      this.lastTimestamp = lastTimestamp;
      this.timestamp = timestamp;
      this.sessionCount = sessionCount;
      this.minTimestamp = minTimestamp;
      this.maxTimestamp = maxTimestamp;
      this.lastTimestampMarker = lastTimestampMarker;
      this.consent = consent;
   }
}
