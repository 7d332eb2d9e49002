/*
 * Turns a playback stall into a playback error. On timeout it logs the stall and tracks an error
 * event with the media URL, watch duration, timeout and position. It then hands the failure to a
 * VideoErrorListener as if the player had reported it, and the presenter's stuckTriggered flag
 * limits this to once per presenter.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.view.VideoPlayerView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

public final class VideoStuckWatchdog {

    public final NativeVideoPresenter presenter;

    public final VideoPlayerView videoView;

    public VideoStuckWatchdog(NativeVideoPresenter presenter, VideoPlayerView videoView) {
        this.presenter = presenter;
        this.videoView = videoView;
    }

    /**
     * 视频卡顿超时：仅首次触发时上报卡顿事件并按播放错误处理。
     */
    public final void onStuckTimeout(int timeoutSec, long currentPosition) {
        // compareAndSet flips the shared flag only for the first caller, so later timeouts from
        // this or any other watchdog of the same presenter are ignored. The flag stays set even if
        // the reporting below throws.
        if (this.presenter.stuckTriggered.compareAndSet(false, true)) {
            try {
                AdResponse adResponse = presenter.adResponse;
                String mediaFile = adResponse != null ? adResponse.getMediaFile() : "";
                // For example, a timeout of 5 gives "video stuck timeout 5s", which is used both
                // in the event and in the error callback.
                String errorMsg = "video stuck timeout " + timeoutSec + "s";
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "    >> [VideoPlayPresenter] video stuck triggered, position=" + currentPosition + " timeout=" + timeoutSec + "s");
                TrackManager.getInstance()
                        .track(new TrackEvent2(presenter.flowContext, "2000021").withParam("error_code", Integer.valueOf(1008))
                        .withParam("video_url", mediaFile).withParam("error_msg", errorMsg)
                        .withExtra("watch_duration", Long.valueOf(presenter.watchDuration))
                        .withExtra("stuck_timeout", Integer.valueOf(timeoutSec))
                        .withExtra("stuck_position", Long.valueOf(currentPosition)));
                // Falls back to the presenter's current player view when this watchdog was built
                // without one.
                VideoPlayerView target = videoView == null ? presenter.videoPlayerView : videoView;
                new VideoErrorListener(presenter).onError(target, 11, 1008, errorMsg);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        ErrorMessageFormatter.format("    >> [VideoPlayPresenter] triggerStuckError Failed: ", e));
            }
        }
    }
}
