/*
 * Tracks an MRAID ad's lifecycle flags and visibility, pushes state changes into the bridge's web
 * view as mraid.setState script, and relays readiness and render-process failures to the ad
 * listener held in MraidListeners. isReadyToShow combines the destroyed flag, the ad response and
 * VisibilityTracker, read under the tracker's read lock. onRenderProcessGone sets destroyed, so
 * later readiness checks return false. isViewable depends on skipEnabled and expanded, and it
 * decides how errors are reported.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.base.common.StringUtils;
import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.banner.StateAwareAdWebViewListener;
import com.vallania.sdk.base.common.banner.VisibilityTracker;
import com.vallania.sdk.base.common.campaign.CampaignIndexMapper;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.MraidStateNames;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Mraid 广告状态管理
 */
public final class MraidStateManager {

    public final MraidAdConfig state;

    public boolean flagC = false;

    /**
     * Volatile so that a destroy recorded on one thread is seen by isReadyToShow and
     * onRenderProcessGone on other threads. Once true, it is never cleared here.
     */
    public volatile boolean destroyed = false;
    public boolean expanded = false;
    public final VisibilityTracker visibilityState = new VisibilityTracker();

    public boolean flagG = false;

    public boolean flagH = false;

    public boolean flagI = false;
    public final MraidListeners callbackHolder;

    public MraidStateManager(MraidAdConfig config, MraidListeners listeners) {
        this.state = config;
        callbackHolder = listeners;
    }

    /**
     * 广告状态变更
     *
     * @param state   广告状态：STATE_WEB_LOADING, STATE_WEB_DEFAULT 等
     * @param mraidBridge 需要同步状态的 MRAID 桥
     */
    public final void setState(int state, MraidBridge mraidBridge) {
        if (mraidBridge == null) return;
        // Captured before the bridge is updated, so the check at the end compares the new state
        // against the prior one.
        int lastState = mraidBridge.getState();
        if (!mraidBridge.isDetached()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Bridge-V2 setState: ".concat(MraidStateNames.nameOf(state)));
            mraidBridge.currentState = state;
            String mraidStr = "loading";
            // Indices 1 to 4 select the MRAID state names. Index 0 and any other index keep
            // "loading".
            switch (CampaignIndexMapper.toIndex(state)) {
                case 1:
                    mraidStr = "default";
                    break;
                case 2:
                    mraidStr = "expanded";
                    break;
                case 3:
                    mraidStr = "resized";
                    break;
                case 4:
                    mraidStr = "hidden";
                    break;
                case 0:
                default:
                    break;
            }
            String iosString = StringUtils.replace("mraid.setState('", mraidStr, "');");
            mraidBridge.webView.evaluateOnMainThread(iosString);
        }

        // Runs even when the bridge is detached, so the listener can learn of a change that was
        // never sent to the web view. Only StateAwareAdWebViewListener instances are told.
        if (lastState != state) {
            AdWebViewListener listener = callbackHolder.adListener;
            if (listener instanceof StateAwareAdWebViewListener) {
                ((StateAwareAdWebViewListener) listener).onStateChanged(state);
            }
        }
    }

    /**
     * 是否执行准备展示
     */
    public final boolean isReadyToShow() {
        if (destroyed) { // 如果已经销毁，不能再做展示
            return false;
        }
        AdResponse adSource = state.adResponse;
        if (adSource == null) {
            return false;
        }
        // With skipEnabled set, readiness is just the tracker's visible flag, and the impression
        // condition below is not consulted.
        if (state.skipEnabled) {
            visibilityState.lock.readLock().lock();
            try {
                return visibilityState.visible;
            } finally {
                visibilityState.lock.readLock().unlock();
            }
        }
        String configSlotId = adSource.getImpConditionType();
        // For "finish_and_imp", the tracker's visible-time check decides. Any other condition
        // type, or a null one, uses the impressed flag.
        if ("finish_and_imp".equals(configSlotId)) {
            return visibilityState.checkVisibleTimeMet();
        } else {
            visibilityState.lock.readLock().lock();
            try {
                return visibilityState.impressed;
            } finally {
                visibilityState.lock.readLock().unlock();
            }
        }
    }


    public final void onRenderProcessGone(ComponentError error, RenderProcessGoneDetail detail, boolean isDetailedError) {
        if (destroyed) {
            return;
        }
        // Set before any notification, so only the first report reaches the listener and
        // isReadyToShow returns false from then on.
        destroyed = true;
        if (isDetailedError) {
            boolean viewable = isViewable();
            AdWebViewListener listener = callbackHolder.adListener;
            if (listener != null) {
                listener.onRenderProcessGone(detail, viewable);
            }
            return;
        }
        if (isViewable()) {
            // isViewable was just true on this branch, so the second argument normally equals
            // flagC.
            boolean viewableError = isViewable() && flagC;
            AdWebViewListener listener = callbackHolder.adListener;
            if (listener != null) {
                listener.onError(error, viewableError);
            }
        } else {
            AdWebViewListener listener = callbackHolder.adListener;
            if (listener != null) {
                listener.onError(error);
            }
        }
    }

    public final boolean isViewable() {
        // Without skipEnabled the ad counts as viewable at once. With it, the ad counts as
        // viewable only after expanded is set.
        if (state.skipEnabled) {
            return expanded;
        }
        return true;
    }
}
