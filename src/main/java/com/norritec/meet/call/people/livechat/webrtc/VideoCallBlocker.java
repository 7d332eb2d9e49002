/*
 * InCallChromeAutoHide.Blocker backed by a VideoCallActivity. isBlocking reports, through the
 * activity's static invoke helpers, whether the in-call panel is visible for mode 0, or whether
 * the in-call tray is visible for any other mode.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class VideoCallBlocker implements InCallChromeAutoHide.Blocker {
    public final VideoCallActivity activity;
    public final int mode;

    public VideoCallBlocker(VideoCallActivity videoCallActivity, int i) {
        this.mode = i;
        this.activity = videoCallActivity;
    }

    @Override // com.norritec.meet.call.people.livechat.webrtc.InCallChromeAutoHide.Blocker
    public final boolean isBlocking() {
        switch (this.mode) {
            case 0:
                return VideoCallActivity.invokeInCallPanelVisible(this.activity);
            default:
                return VideoCallActivity.invokeInCallTrayVisible(this.activity);
        }
    }
}
