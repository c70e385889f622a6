/*
 * Receives a timestamp, a bundle and two strings.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {
  void onEvent(long j, Bundle bundle, String str, String str2);
}
