/*
 * Computes a retry deadline that doubles the configured base delay for each attempt after the
 * first and caps it at the configured maximum. The constructor sets attempt to 1 and stores the
 * first deadline, which is therefore now plus the base delay; callers that change attempt must
 * call computeNextRetryTime() again to refresh it.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

import time.DefaultTimeSource;

public final class BackoffTimer {
   public final AnalyticsService owner;
   public int attempt;
   public long nextRetryTime;

   public BackoffTimer(AnalyticsService analyticsService) {
      this.owner = analyticsService;
      this.attempt = 1;
      this.nextRetryTime = this.computeNextRetryTime();
   }

   public final long computeNextRetryTime() {
      AnalyticsService analyticsService = this.owner;
      Preconditions.checkNotNull(analyticsService);
      // Example: base 1000, max 5000, attempt 4 doubles to 2000, then 4000, then 8000, and the
      // loop stops there; min() returns 5000, so the deadline is now plus 5000 ms.
      long millis = (Long)ConfigFlags.baseRetryDelay.get(null);
      long millis2 = (Long)ConfigFlags.maxRetryDelay.get(null);
      // doubles the base delay per attempt until it reaches the maximum
      for(int i = 1; i < this.attempt; i++) {
         millis <<= 1;
         if(millis >= millis2) {
            break;
         }
      }
      DefaultTimeSource clock = (DefaultTimeSource)analyticsService.getClock();
      // getClass() throws NullPointerException if the service has no clock, though the time itself
      // is read from System.currentTimeMillis().
      clock.getClass();
      return System.currentTimeMillis() + Math.min(millis, millis2);
   }
}
