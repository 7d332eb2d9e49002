/*
 * Runs one of two deferred ReconnectActivity actions. caseIndex 0 dispatches the looking-for
 * screen start, and any other value dispatches the free video call start. The activity is held
 * until then.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ReconnectActivityRunnable implements Runnable {
    public final ReconnectActivity activity;
    public final int caseIndex;

    public ReconnectActivityRunnable(ReconnectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: ReconnectActivity.dispatchStartLookingForScreen(activity); break;
            default: ReconnectActivity.dispatchStartFreeVideoCall(activity); break;
        }
    }
}
