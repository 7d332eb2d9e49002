/*
 * Forwards three view actions to the one NativeVideoPresenter it holds: a click under "cta_click",
 * a video tap through a new AdClickHandler, and a flip of the presenter's muted flag.
 */
package com.vallania.sdk.flow.components.video;

/**
 * What a video container's views ask of the presenter: the call to action, a tap on the video
 * and the volume icon.
 */
public final class VideoActionListener {
    public final NativeVideoPresenter presenter;

    public VideoActionListener(NativeVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void onActionClick() {
        presenter.handleClick("cta_click", false);
    }

    /** A tap on the video area counts as a click on the video. */
    public void onCloseClick() {
        new AdClickHandler(presenter, null).onPlayerTap(false);
    }

    /** The volume icon mutes or unmutes the video. */
    public void onReplayClick() {
        // Reads muted on every tap, so a second tap brings back the state before the first.
        presenter.setMuted(!presenter.muted);
    }
}
