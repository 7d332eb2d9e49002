/*
 * Runnable form of the presenter's scheduleAutoClose. It lets that call, with its seconds, be
 * posted to a handler and run later on the handler's thread.
 */
package com.vallania.sdk.flow.components.endcard;

/**
 * Schedules the end card's close button from the main handler.
 */
public final class ScheduleAutoCloseTask implements Runnable {
    public final EndCardPresenter presenter;
    public final int seconds;

    public ScheduleAutoCloseTask(EndCardPresenter presenter, int seconds) {
        this.presenter = presenter;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        presenter.scheduleAutoClose(seconds);
    }
}
