/*
 * Runs once per click. It tracks eventName with the current endcard_name, then builds an
 * ApiCallRouter carrying the presenter's config and the click-through URL and hands it to the
 * presenter's flow executor.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

/**
 * Reports an end-card click and hands it to the flow, whose IntermediateState config names the
 * APIs that open it; their results come back to an EndCardClickCallback.
 */
public final class ClickDispatchTask implements Runnable {
    public final EndCardPresenter presenter;
    public final String eventName;
    public final String clickthrough;

    public ClickDispatchTask(EndCardPresenter presenter, String eventName, String clickthrough) {
        this.presenter = presenter;
        this.eventName = eventName;
        this.clickthrough = clickthrough;
    }

    @Override
    public void run() {
        // Taken at the click and passed to EndCardClickCallback with the presenter's context,
        // container and response.
        long startTime = System.currentTimeMillis();
        TrackManager.getInstance().track(new TrackEvent2(presenter.adContext, eventName)
                .addParam("endcard_name", presenter.adContext == null ? null : presenter.adContext.getValue("endcard_name")));
        // Tracking still happens without an executor; only the hand-off to the flow is skipped.
        if (presenter.flowExecutor == null) return;
        ApiCallRouter call = new ApiCallRouter();
        call.apiKey = eventName;
        call.name = eventName;
        if (presenter.config != null) {
            call.params.put("config", presenter.config);
        }
        // For example, a card tap passes null, so no click_through_url is sent, while a CTA tap
        // with a companion URL adds it.
        if (clickthrough != null) {
            call.params.put("click_through_url", clickthrough);
        }
        call.callback = new EndCardClickCallback(presenter.adContext, presenter.container, presenter.adResponse, startTime);
        presenter.flowExecutor.onIntermediateState(call);
    }
}
