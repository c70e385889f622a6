// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Status handed to OnInitializationCompleteListener. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
