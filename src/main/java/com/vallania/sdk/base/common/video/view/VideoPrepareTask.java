/*
 * A Runnable that can run on any thread. It posts prepareVideo to the view's message queue, so the
 * player is opened on the thread that owns the view.
 */
package com.vallania.sdk.base.common.video.view;

/**
 * Opens the video of an ad video view (queued off the caller; the player work runs on the main
 * thread).
 */
public final class VideoPrepareTask implements Runnable {
    public final AdVideoView view;
    public final String url;

    public VideoPrepareTask(AdVideoView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        view.post(() -> view.prepareVideo(url));
    }
}
