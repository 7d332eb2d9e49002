/*
 * An AdVideoView with a completed flag, volatile so that a write on one thread is seen by the
 * others.
 */
package com.vallania.sdk.base.common.video.view;

import android.content.Context;

/**
 * The video view of a video ad; it knows whether the video played to its end.
 */
public class VideoPlayerView extends AdVideoView {
    public volatile boolean completed;

    public VideoPlayerView(Context context) {
        super(context);
    }
}
