/*
 * Runs one of two outcomes of a full-screen image load through a Runnable: kind 0 calls the ready
 * handler and any other value the failed handler, both on the stored load listener.
 */
package com.norritec.meet.call.people.livechat.activities;

public final class FullScreenTaskRunnable implements Runnable {
    public final FullScreenImageLoadListener callback;
    public final int kind;

    public FullScreenTaskRunnable(FullScreenImageLoadListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FullScreenImageLoadListener.handleReady(this.callback);
                return;
            default:
                FullScreenImageLoadListener.handleFailed(this.callback);
                return;
        }
    }
}
