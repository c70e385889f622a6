// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites (app/ui/MediationFullScreenCallback). Nothing in the stand-in mediates.
package com.google.android.gms.ads.mediation;

/** Events a mediation adapter reports for its interstitial. */
public interface MediationInterstitialListener {
    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdOpened(MediationInterstitialAdapter adapter);
}
