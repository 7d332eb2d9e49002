/*
 * When the mini end card reports it is shown, asks the presenter to schedule the auto close after
 * autoCloseSeconds. With isNeedDelay true this happens at once on the calling thread; otherwise a
 * ScheduleAutoCloseTask is posted to the presenter's handler and runs on a later pass of its loop.
 */
package com.vallania.sdk.flow.components.endcard;

/**
 * Once the mini end card shows, schedules the close button as the end card would have.
 */
public final class MiniEndCardListener implements AdEventListener {
    public final EndCardPresenter presenter;
    public final boolean isNeedDelay;
    public final int autoCloseSeconds;

    public MiniEndCardListener(EndCardPresenter presenter, boolean isNeedDelay, int autoCloseSeconds) {
        this.presenter = presenter;
        this.isNeedDelay = isNeedDelay;
        this.autoCloseSeconds = autoCloseSeconds;
    }

    @Override
    public void onShown() {
        if (isNeedDelay) {
            presenter.scheduleAutoClose(autoCloseSeconds);
        } else {
            presenter.handler.post(new ScheduleAutoCloseTask(presenter, autoCloseSeconds));
        }
    }
}
