// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd (AppLovin MAX): a native ad built from its assets, with the hooks a custom native ad overrides.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MaxNativeAd {
    private final Builder assets;

    public MaxNativeAd(Builder builder) {
        this.assets = builder;
    }

    public boolean shouldPrepareViewForInteractionOnMainThread() {
        return true;
    }

    public boolean isContainerClickable() {
        return true;
    }

    public boolean prepareForInteraction(List<View> clickableViews, ViewGroup container) {
        return false;
    }

    public String getTitle() {
        return assets.title;
    }

    public String getBody() {
        return assets.body;
    }

    public String getAdvertiser() {
        return assets.advertiser;
    }

    public String getCallToAction() {
        return assets.callToAction;
    }

    public float getMediaContentAspectRatio() {
        return assets.mediaContentAspectRatio;
    }

    public Double getStarRating() {
        return assets.starRating;
    }

    public View getMediaView() {
        return assets.mediaView;
    }

    public View getOptionsView() {
        return assets.optionsView;
    }

    public MaxNativeAdImage getIcon() {
        return assets.icon;
    }

    public MaxNativeAdImage getMainImage() {
        return assets.mainImage;
    }

    /** A native ad of MAX's own stays valid while it is held. */
    public boolean isExpired() {
        return false;
    }

    // Stand-in for MaxNativeAd.Builder: collects the ad's assets.
    public static class Builder {
        String title;
        String body;
        String advertiser;
        String callToAction;
        float mediaContentAspectRatio;
        Double starRating;
        View mediaView;
        View optionsView;
        MaxNativeAdImage icon;
        MaxNativeAdImage mainImage;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setMediaContentAspectRatio(float ratio) {
            this.mediaContentAspectRatio = ratio;
            return this;
        }

        public Builder setStarRating(Double starRating) {
            this.starRating = starRating;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setOptionsView(View optionsView) {
            this.optionsView = optionsView;
            return this;
        }

        public Builder setIcon(MaxNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMainImage(MaxNativeAdImage mainImage) {
            this.mainImage = mainImage;
            return this;
        }
    }

    // Stand-in for MaxNativeAd.MaxNativeAdImage: an image given as a drawable or a URI.
    public static class MaxNativeAdImage {
        private final Drawable drawable;
        private final Uri uri;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
            this.uri = null;
        }

        public MaxNativeAdImage(Uri uri) {
            this.drawable = null;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
