/*
 * Turns a task's success into a call to one of two static VideoCallActivity handlers, chosen by
 * the kind code fixed at construction.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success callback that forwards to the {@link VideoCallActivity} handler selected by {@code kind}. */
public final class VideoCallSuccessListener implements OnSuccessListener {
    public final VideoCallActivity activity;
    public final int kind;

    public VideoCallSuccessListener(VideoCallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 goes to invokeConnIdPublished and every other value to invokeCallSessionCleanup;
        // the cast to Void throws ClassCastException if a task succeeds with a non-null result of
        // another type.
        switch (this.kind) {
            case 0:
                VideoCallActivity.invokeConnIdPublished(this.activity, (Void) obj);
                break;
            default:
                VideoCallActivity.invokeCallSessionCleanup(this.activity, (Void) obj);
                break;
        }
    }
}
