// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads): a loaded native ad's assets and its Image type, an image asset (drawable, uri, scale); no load fills here.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NativeAd {
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        public abstract double getScale();
    }

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract Image getIcon();

    @NonNull
    public abstract java.util.List<Image> getImages();

    @Nullable
    public abstract com.google.android.gms.ads.MediaContent getMediaContent();

    @Nullable
    public abstract com.google.android.gms.ads.ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(@Nullable com.google.android.gms.ads.OnPaidEventListener listener);

    public abstract void destroy();

    /** Told of each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
