/*
 * Handles a player error by logging its code and message, then ending the video part through the
 * presenter.
 */
package com.vallania.sdk.flow.components.video;

import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * A video that cannot play on ends the video part of the ad.
 */
public final class VideoErrorListener extends com.vallania.sdk.base.common.video.view.VideoErrorListener {
    public final NativeVideoPresenter presenter;

    public VideoErrorListener(NativeVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(View view, int type, int code, String message) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [VideoPlayPresenter] video error " + code + ": " + message);
        // The video is stopped before the ad is finished, so playback has halted by the time the
        // ad ends with the reason "video_error".
        presenter.stopVideo();
        presenter.finishAd("video_error");
    }
}
