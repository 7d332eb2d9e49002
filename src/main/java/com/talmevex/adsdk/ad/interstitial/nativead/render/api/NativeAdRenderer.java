package com.talmevex.adsdk.ad.interstitial.nativead.render.api;

import android.content.Context;
import android.view.View;

import com.talmevex.adsdk.api.core.ClickResult;
import com.talmevex.adsdk.base.common.TouchInfo;

/**
 * Renders a native ad's creative into a view.
 */
public interface NativeAdRenderer {
    boolean isReady();

    /**
     * Starts rendering; false when there is nothing to render.
     */
    boolean show(Context context);

    void destroy();

    void onPageEvent(int event);

    View getView();

    /**
     * Reports how the view time ended, when the ad is closed.
     */
    void reportViewTime();

    /**
     * Told of clicks on the rendered ad.
     */
    interface RenderListener {
        void onAdClicked(TouchInfo touchInfo, ClickResult clickResult);
    }

    /**
     * Told how rendering goes.
     */
    interface RenderCallback {
        void onLoadStart();

        void onLoaded();

        void onLoadFailed();

        void onLoadCancelled();
    }
}
