/*
 * Static helpers that build an Android notification channel and an audio-focus request builder,
 * format and convert java.time values, and register a broadcast receiver with a flags argument.
 * Each helper is independent and keeps no state.
 */
package app.fentadex;


import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AppUtils {
   public static NotificationChannel createForegroundChannel() {
      return new NotificationChannel("AllVideoHdVideoDownloaderApp", "Foreground Service Channel", 3);
   }

   public static AudioFocusRequest.Builder createAudioFocusBuilder() {
      return new AudioFocusRequest.Builder(1);
   }

   public static AudioFocusRequest.Builder withDelayedFocusGain(AudioFocusRequest.Builder builder) {
      return builder.setAcceptsDelayedFocusGain(true);
   }

   /**
    * Formats only the date part as ISO year-month-day; the time of day is dropped.
    */
   public static String formatIsoDate(LocalDateTime time) {
      String formatted = time.format(DateTimeFormatter.ISO_LOCAL_DATE);
      return formatted;
   }

   /**
    * Keeps the same instant and attaches a zero offset, so the fields read as UTC wall time.
    */
   public static OffsetDateTime toUtcDateTime(Instant instant) {
      OffsetDateTime dateTime = instant.atOffset(ZoneOffset.UTC);
      return dateTime;
   }

   public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
      context.registerReceiver(receiver, intentFilter, 2);
   }
}
