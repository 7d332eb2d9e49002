// Stand-in for com.google.ads.mediation.pangle.renderer.PangleNativeAd (AdMob's Pangle mediation adapter): a loaded native ad mapped for AdMob, AdMob's load callback (b), the callback its events go to (f, null until AdMob takes the ad) and the Pangle ad (g).
package com.google.ads.mediation.pangle.renderer;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

public class PangleNativeAd extends NativeAdMapper {
    public MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> b;

    @Nullable
    public MediationNativeAdCallback f;

    @Nullable
    public PAGNativeAd g;

    @Nullable
    private View adChoicesContent;

    @Nullable
    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void setAdChoicesContent(@Nullable View view) {
        adChoicesContent = view;
    }

    /** An image of the ad by its URL; it is not downloaded here. */
    public static class PangleNativeMappedImage extends NativeAd.Image {
        private final Uri uri;

        public PangleNativeMappedImage(Uri uri) {
            this.uri = uri;
        }

        @Nullable
        @Override
        public Drawable getDrawable() {
            return null;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    }
}
