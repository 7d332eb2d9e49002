/*
 * Declares the ad lifecycle callbacks, each taking the ad's ids and, for errors, a ComponentError.
 * Every default is empty, so an implementer overrides only what it uses.
 */
package com.vallania.sdk.callbacks;

import com.vallania.sdk.ads.nativead.NativeAd;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * What an ad tells the app: loaded, failed, shown, clicked, closed, rewarded and so on.
 * Every method has an empty default, so a listener takes only the events it needs.
 */
public interface AdEventListener {
    default void onAdStart(MaticooIds ids) {
    }

    default void onAdComplete(MaticooIds ids) {
    }

    /**
     * This overload carries the loaded ad. A listener that overrides only the one-argument form
     * never sees it.
     */
    default void onAdComplete(MaticooIds ids, NativeAd ad) {
    }

    default void onAdError(MaticooIds ids, ComponentError error) {
    }

    default void onAdShow(MaticooIds ids) {
    }

    default void onShowError(MaticooIds ids, ComponentError error) {
    }

    default void onAdClick(MaticooIds ids) {
    }

    default void onAdClose(MaticooIds ids) {
    }

    default void onLeaveApp(MaticooIds ids) {
    }

    default void onReward(MaticooIds ids) {
    }

    default void onVideoComplete(MaticooIds ids) {
    }
}
