/*
 * Bridges an end card's view taps to its EndCardPresenter. CTA and card taps both go to trackClick
 * under the same event name; they differ only in whether a click-through URL is sent.
 * Controller.close delegates to handleCloseClick, and replay sends an intermediate state to the
 * flow executor. signalClick and containerClick are aliases of the CTA and card handlers.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.flow.model.ApiCallRouter;

/**
 * Turns the taps of an end card's views into what its presenter does: a call-to-action or
 * card tap is reported as the end card's click, the close button closes, the ad icon asks the
 * flow to replay.
 */
public final class EndCardActionHandler implements EndCardMarker {
    public final EndCardPresenter presenter;
    public final Controller controller;

    /** Closes the end card. */
    public static final class Controller {
        public final EndCardPresenter presenter;

        public Controller(EndCardPresenter presenter) {
            this.presenter = presenter;
        }

        public void close() {
            presenter.handleCloseClick();
        }
    }

    public EndCardActionHandler(EndCardPresenter presenter) {
        this.presenter = presenter;
        this.controller = new Controller(presenter);
    }

    /** The call to action: a click, through the companion's click-through URL when it has one. */
    public void handleCtaClick() {
        Companion companion = EndCardPresenter.getCompanion(presenter.adResponse);
        // With no companion the URL is null, which makes the CTA tap the same as a card tap.
        presenter.trackClick(clickName(), companion == null ? null : companion.getClickThroughUrl());
    }

    public void signalClick() {
        handleCtaClick();
    }

    public void handleContainerClick() {
        presenter.trackClick(clickName(), null);
    }

    public String clickName() {
        // For example, presenterType 2 gives "endcard2_click", and any other value, 1 included,
        // gives "endcard_click".
        return presenter.presenterType == 2 ? "endcard2_click" : "endcard_click";
    }

    public void containerClick() {
        handleContainerClick();
    }

    /** Hands "endcard_replay" to the flow, whose IntermediateState config says what follows. */
    public void replay() {
        // Without an executor or a config, the replay request is dropped without any report.
        if (presenter.flowExecutor == null || presenter.config == null) return;
        ApiCallRouter call = new ApiCallRouter();
        call.apiKey = "endcard_replay";
        call.name = "endcard_replay";
        call.params.put("config", presenter.config);
        presenter.flowExecutor.onIntermediateState(call);
    }
}
