// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads): the base of Google's own mediation adapters for view and interstitial ads.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
