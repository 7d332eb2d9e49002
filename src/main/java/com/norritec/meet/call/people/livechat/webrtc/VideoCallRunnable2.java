/*
 * Holds a VideoCallActivity, a flag and a kind code so that a later run() passes the flag to one
 * of two static VideoCallActivity handlers.
 */
package com.norritec.meet.call.people.livechat.webrtc;

/** Runs the {@link VideoCallActivity} handler selected by {@code kind} with a boolean flag. */
public final class VideoCallRunnable2 implements Runnable {
    public final VideoCallActivity activity;
    public final boolean flag;
    public final int kind;

    public VideoCallRunnable2(VideoCallActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kind 0 selects invokeRemoteTyping; any other value, not only 1, selects
        // invokeRemoteCameraState.
        switch (this.kind) {
            case 0:
                VideoCallActivity.invokeRemoteTyping(this.activity, this.flag);
                break;
            default:
                VideoCallActivity.invokeRemoteCameraState(this.activity, this.flag);
                break;
        }
    }
}
