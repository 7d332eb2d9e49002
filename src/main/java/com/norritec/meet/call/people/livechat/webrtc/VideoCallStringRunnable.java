/*
 * Carries one String into a deferred VideoCallActivity step picked by caseIndex. 0 passes it to
 * invokeEvaluateJavascript, 1 to the in-call message handler, 2 to the reaction handler, and any
 * other index to invokeCallJavaScript. The value is captured at construction and passed through
 * unchanged.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class VideoCallStringRunnable implements Runnable {
    public final VideoCallActivity activity;
    public final int caseIndex;
    public final String value;

    public VideoCallStringRunnable(VideoCallActivity activity, String value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: VideoCallActivity.invokeEvaluateJavascript(activity, value); break;
            case 1: VideoCallActivity.invokeInCallMessage(activity, value); break;
            case 2: VideoCallActivity.invokeReaction(activity, value); break;
            default: VideoCallActivity.invokeCallJavaScript(activity, value); break;
        }
    }
}
