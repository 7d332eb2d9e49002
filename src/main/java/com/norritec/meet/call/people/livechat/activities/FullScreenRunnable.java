/*
 * Defers showing or hiding the full-screen image controls as a Runnable; kind 0 hides them and any
 * other value shows them, so one class serves both directions.
 */
package com.norritec.meet.call.people.livechat.activities;

public final class FullScreenRunnable implements Runnable {
    public final FullScreenImageActivity activity;
    public final int kind;

    public FullScreenRunnable(FullScreenImageActivity fullScreenImageActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FullScreenImageActivity.hideControls(this.activity);
                return;
            default:
                FullScreenImageActivity.showControls(this.activity);
                return;
        }
    }
}
