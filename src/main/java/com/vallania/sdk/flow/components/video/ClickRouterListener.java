/*
 * Forwards each finger lift to the container as raw screen coordinates plus the video view, so the
 * container can decide which area was hit.
 */
package com.vallania.sdk.flow.components.video;

import android.view.MotionEvent;
import android.view.View;

/**
 * Template 1200's touch routing: a tap is sent to the container with where it landed, which
 * makes it a call to action on the template's video or a close tap on the overlay.
 */
public final class ClickRouterListener implements View.OnTouchListener {
    public final FullscreenVideoContainer container;
    public final View videoView;

    public ClickRouterListener(FullscreenVideoContainer container, View videoView) {
        this.container = container;
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            container.dispatchTemplate1200AreaClick(event.getRawX(), event.getRawY(), videoView);
        }
        // Consuming every event, including the down, is what lets this listener receive the up.
        return true;
    }
}
