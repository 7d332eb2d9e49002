/*
 * Listener base with empty default methods, so a subclass overrides only the events it needs.
 * BannerAd passes itself as the view to onBannerAdReady.
 */
package com.maticoo.sdk.ad.banner;

import android.view.View;

import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/** Told what happens to a Maticoo banner: ready with its view or failed, shown or not, clicked. */
public abstract class BannerAdListener {
    public void onBannerAdReady(MaticooIds ids, View view) {
    }

    public void onBannerAdFailed(MaticooIds ids, ComponentError error) {
    }

    public void onBannerAdClicked(MaticooIds ids) {
    }

    public void onBannerAdShow(MaticooIds ids) {
    }

    public void onBannerAdShowFailed(MaticooIds ids, ComponentError error) {
    }
}
