// Stand-in for com.google.android.gms.ads.OnPaidEventListener (Google Mobile Ads): told the revenue of a paid impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
