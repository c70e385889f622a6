/*
 * Adds nothing to the ads SDK's video lifecycle callback base class.
 */
package app.download.ui;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
}
