/*
 * Captures the device's current UTC offset in minutes and a lowercase language-country tag when
 * initialized. Both getters throw until initialize() has completed.
 */
package app.analytics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import text.TextUtil;

public final class DeviceLocale extends InitializableComponent {
   public long zoneOffsetMinutes;
   public String localeTag;

   public DeviceLocale(MainThreadRunnable host) {
      super(host);
   }

   @Override
   public final boolean onInitialize() {
      Calendar calendar = Calendar.getInstance();
      TimeUnit timeUnit = TimeUnit.MINUTES;
      // zone offset plus daylight saving offset, from milliseconds to minutes
      this.zoneOffsetMinutes = timeUnit.convert(
         (long)(calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
      Locale locale = Locale.getDefault();
      // Builds a tag such as "en-us"; a locale with no country still gets the dash, giving "en-".
      this.localeTag = TextUtil.concat(
            locale.getLanguage().toLowerCase(Locale.ENGLISH),
            "-",
            locale.getCountry().toLowerCase(Locale.ENGLISH));
      // Returning false tells initialize() that setup is complete, so the component is marked
      // initialized.
      return false;
   }

   public final long getZoneOffsetMinutes() {
      this.ensureInitialized();
      return this.zoneOffsetMinutes;
   }

   public final String getLocaleTag() {
      this.ensureInitialized();
      return this.localeTag;
   }
}
