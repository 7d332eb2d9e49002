// Stand-in for com.vungle.ads.NativeAd (Vungle SDK): a native ad that never loads here, so its assets are empty; unregisterView() detaches it from its views.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.Collection;

public class NativeAd extends BaseAd {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToActionText() {
        return "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return "";
    }

    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return 0f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void performCTA() {
    }

    /**
     * Does nothing here, and the asset getters give empty values, while the Vungle SDK binds these
     * views and handles clicks.
     */
    public void registerViewForInteraction(FrameLayout adChoicesContainer, MediaView mediaView, ImageView iconView,
                                           Collection<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
