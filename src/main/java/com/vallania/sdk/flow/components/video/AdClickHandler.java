/*
 * Handles a tap on the video player as an ad click. When the presenter has a flow context, it
 * tells the flow manager about "adClick", stamps the presenter's click start time and tracks a
 * "click_start" event carrying the ad's click URLs. It then always asks the presenter to handle a
 * "template_click" and finally passes the tap on to an optional PlayerTapHandler.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.components.helper.TapCallback;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

public final class AdClickHandler implements TapCallback {

    /**
     * Optional next handler in the chain; when null, the tap ends after the presenter's own click
     * handling.
     */
    public final PlayerTapHandler playerTapHandler;

    public final NativeVideoPresenter presenter;

    public AdClickHandler(NativeVideoPresenter presenter, PlayerTapHandler playerTapHandler) {
        this.presenter = presenter;
        this.playerTapHandler = playerTapHandler;
    }

    @Override
    public final void onPlayerTap(boolean isDown) {
        // Everything in this try is reporting only, so an exception here is logged and the click
        // still reaches the presenter below.
        try {
            FlowContext flowContext = presenter.flowContext;
            // Without a flow context, neither the flow event nor the click_start event is sent.
            if (flowContext != null) {
                AdFlowManager flowManager = flowContext.flowManager;
                if (flowManager != null) {
                    flowManager.notifyEvent("adClick", null);
                }
                AdResponse adResponse = presenter.adResponse;
                // Each extra defaults to an empty string when there is no ad response. The
                // click-through URL also stays empty when the response has no video part.
                String clickThroughUrl = "";
                String finalUrl;
                String defaultUrl;
                String bundle;
                String landingPageUrl;
                String clickNativeSequence;
                String clickSpecialSequence;
                if (adResponse != null) {
                    if (adResponse.getVideoResponse() != null) {
                        clickThroughUrl = presenter.adResponse.getVideoResponse().getClickThroughUrl();
                    }
                    finalUrl = presenter.adResponse.getFinalUrl();
                    defaultUrl = presenter.adResponse.getDefaultUrl();
                    bundle = presenter.adResponse.getBundle();
                    landingPageUrl = presenter.adResponse.getLandingPageUrl();
                    clickNativeSequence = presenter.adResponse.getClickNativeSequence();
                    clickSpecialSequence = presenter.adResponse.getClickSpecialSequence();
                } else {
                    finalUrl = "";
                    defaultUrl = "";
                    bundle = "";
                    landingPageUrl = "";
                    clickNativeSequence = "";
                    clickSpecialSequence = "";
                }
                // The time is stored on the presenter before the event is built, so the tracked
                // click_start_time equals the value the presenter keeps.
                presenter.clickStartTime = System.currentTimeMillis();
                TrackManager.getInstance()
                        .track(new TrackEvent2(presenter.flowContext, "click_start").withParam("click_start_time", Long.valueOf(presenter.clickStartTime))
                        .withExtra("click_through_url", clickThroughUrl).withExtra("final_url", finalUrl).withExtra("default_url", defaultUrl)
                        .withExtra("bundle_id", bundle).withExtra("landing_page_url", landingPageUrl)
                        .withExtra("click_native_sequence", clickNativeSequence)
                        .withExtra("click_special_sequence", clickSpecialSequence).withExtra("click_position", "click_video"));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [VideoPlayPresenter] Failed send ad click: ", e));
        }
        // Runs whether or not a flow context exists or reporting succeeded; isDown is passed
        // through unchanged.
        this.presenter.handleClick("template_click", isDown);
        if (this.playerTapHandler != null) {
            this.playerTapHandler.onPlayerTap(isDown);
        }
    }
}
