// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites (app/ui/MediationFullScreenCallback). Nothing in the stand-in mediates.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/** Base of the AdMob mediation adapter; only its type is used by the app. */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
