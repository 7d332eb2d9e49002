// Stand-in for com.facebook.ads.NativeAdBase (Meta Audience Network SDK): a native ad of a placement; the network answers no fill, so it has no assets.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    /** An image asset by its address. */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String placementId;
    private ExtraHints extraHints;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void setExtraHints(ExtraHints extraHints) {
        this.extraHints = extraHints;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public String getAdHeadline() {
        // This and the other asset getters below give null, or 0 for the aspect ratio, in this
        // stub; the SDK's NativeAdBase returns the loaded ad's headline, texts, images and ratio.
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdUntrimmedBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    public float getAspectRatio() {
        return 0f;
    }

    /**
     * Does nothing in this stub, so no impression or click is ever reported; the SDK's class
     * attaches to these views and logs impressions and clicks through the listener.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** The network answers no fill: the listener hears it on the main looper. */
    public void loadAd(LoadConfig config) {
        NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public static class LoadConfig {
        final NativeAdListener listener;
        final String bid;

        LoadConfig(NativeAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;
        private String bid;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            // The flag is ignored here; the SDK's builder uses it to choose which media it
            // downloads before calling onMediaDownloaded.
            return this;
        }

        public LoadConfigBuilder withPreloadedIconView(int width, int height) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }
}
