/*
 * Lets VideoCallActivity run any of twelve no-argument steps as a Runnable by holding the activity
 * and a case index. run() maps 0 through 10 to separate invoke methods and any other value to
 * deferred peer setup, so every index above 10 also reaches that last step. The index is fixed at
 * construction, so each instance performs the same step every time it runs.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class VideoCallRunnable implements Runnable {
    public final VideoCallActivity activity;
    public final int caseIndex;

    public VideoCallRunnable(VideoCallActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: VideoCallActivity.invokeInitializePeer(activity); break;
            case 1: VideoCallActivity.invokePartnerLeft(activity); break;
            case 2: VideoCallActivity.invokeDestroyConnection(activity); break;
            case 3: VideoCallActivity.invokeDestroyWebView(activity); break;
            case 4: VideoCallActivity.invokeConnectionTimeout(activity); break;
            case 5: VideoCallActivity.invokeFlushPendingText(activity); break;
            case 6: VideoCallActivity.invokeCameraError(activity); break;
            case 7: VideoCallActivity.invokeSetupWebView(activity); break;
            case 8: VideoCallActivity.invokeMediaConnected(activity); break;
            case 9: VideoCallActivity.invokeMediaConnectTimeout(activity); break;
            case 10: VideoCallActivity.invokeChromeKeepVisible(activity); break;
            default: VideoCallActivity.invokeDeferredPeerSetup(activity); break;
        }
    }
}
