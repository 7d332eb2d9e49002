// Stand-in for com.inmobi.ads.InMobiNative (InMobi SDK): a native ad of a placement; with no InMobi server a load answers no fill on the main looper, so its assets stay empty.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData;

import org.json.JSONObject;

public class InMobiNative {
    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
    }

    /**
     * These asset getters give null, zero or false in this stub, while the InMobi SDK fills them
     * from the loaded ad.
     */
    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getCtaText() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public float getAdRating() {
        return 0f;
    }

    public Boolean isVideo() {
        return false;
    }

    public View getAdChoiceIcon() {
        return null;
    }

    public Icon getAdIcon() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public JSONObject getAdContent() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Nothing is tracked in this stub; the InMobi SDK registers these views to count impressions
     * and clicks.
     */
    public void registerViewForTracking(InMobiNativeViewData viewData) {
    }

    public void unTrackViews() {
    }

    public void destroy() {
    }

    /** The ad's icon image. */
    public static class Icon {
        private final String url;

        public Icon(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
