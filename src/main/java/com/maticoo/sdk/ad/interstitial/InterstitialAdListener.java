/*
 * Callback base for interstitial ads. Every hook is an empty default, so a subclass overrides only
 * the events it needs. Load and display failures also carry a ComponentError alongside the ad's
 * ids.
 */
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.ad.AdListener;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/** Told what happens to a Maticoo interstitial: loaded or failed, shown or not, clicked, closed. */
public abstract class InterstitialAdListener extends AdListener {
    public void onAdLoadSuccess(MaticooIds ids) {
    }

    public void onAdLoadFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdDisplayed(MaticooIds ids) {
    }

    public void onAdDisplayFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdClicked(MaticooIds ids) {
    }

    public void onAdClosed(MaticooIds ids) {
    }
}
