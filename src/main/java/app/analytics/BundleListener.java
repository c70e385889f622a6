/*
 * Receives a bundle together with two strings, without saying here which of them comes first.
 */
package app.analytics;

import android.os.Bundle;

public interface BundleListener {
  void onBundle(String str, Bundle bundle, String str2);
}
