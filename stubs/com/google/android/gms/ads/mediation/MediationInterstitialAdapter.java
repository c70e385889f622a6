// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites (app/ui/MediationFullScreenCallback). Nothing in the stand-in mediates.
package com.google.android.gms.ads.mediation;

/** Marker of an adapter that serves interstitials. */
public interface MediationInterstitialAdapter {
}
