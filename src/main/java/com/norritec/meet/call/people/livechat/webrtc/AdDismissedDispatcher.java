/*
 * Routes an interstitial ad's dismissal to the follow-up action picked by caseIndex, so one
 * listener class serves several call sites. The target's runtime type must match its case. Cases
 * 0, 1 and 2 expect specific click listeners, and any other index expects a Runnable; a mismatch
 * makes the cast throw ClassCastException.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

public final class AdDismissedDispatcher implements CASInterstitialManager.OnAdDismissedListener {
    public final Object target;
    public final int caseIndex;

    public AdDismissedDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onAdDismissed() {
        switch (caseIndex) {
            case 0: RandomCallStartClickListener.dispatchLaunchLookingForScreen((RandomCallStartClickListener) target); break;
            case 1: TimeUpRetryClickListener.dispatchLaunchFreeVideoCall((TimeUpRetryClickListener) target); break;
            case 2: TimeUpKeepSwipingClickListener.dispatchLaunchKeepSwipingScreen((TimeUpKeepSwipingClickListener) target); break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
