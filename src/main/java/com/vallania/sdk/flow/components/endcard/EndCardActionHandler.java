package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.flow.model.ApiCallRouter;

/**
 * Turns the taps of an end card's views into what its presenter does: a call-to-action or
 * card tap starts a click, the close button closes, the ad icon asks the flow to replay.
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

    public void handleCtaClick() {
        presenter.onAdsStartClicked();
    }

    public void signalClick() {
        handleCtaClick();
    }

    public void handleContainerClick() {
        presenter.onAdsStartClicked();
    }

    public void containerClick() {
        handleContainerClick();
    }

    /** Hands "endcard_replay" to the flow, whose IntermediateState config says what follows. */
    public void replay() {
        if (presenter.flowExecutor == null || presenter.config == null) return;
        ApiCallRouter call = new ApiCallRouter();
        call.apiKey = "endcard_replay";
        call.name = "endcard_replay";
        call.params.put("config", presenter.config);
        presenter.flowExecutor.onIntermediateState(call);
    }
}
