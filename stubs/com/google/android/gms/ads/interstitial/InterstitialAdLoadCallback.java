// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Load callback of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
