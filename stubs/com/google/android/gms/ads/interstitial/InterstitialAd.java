// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads): a loaded interstitial ad; with no Google server no load fills, so the SDK makes none.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    @Nullable
    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public abstract void setImmersiveMode(boolean immersiveMode);

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    public abstract void show(@NonNull Activity activity);
}
