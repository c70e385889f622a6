/*
 * Records a name and the elapsedRealtime value at creation; the clock lookup throws
 * NullPointerException if the service returns no clock.
 */
package app.analytics;

import android.os.SystemClock;

import time.DefaultTimeSource;

public final class StartMarker {
   public final long createdAtMillis;
   public final String name;

   public StartMarker(AnalyticsService analyticsService, String s) {
      this.name = s;
      DefaultTimeSource clock = (DefaultTimeSource)analyticsService.getClock();
      clock.getClass();
      this.createdAtMillis = SystemClock.elapsedRealtime();
   }
}
