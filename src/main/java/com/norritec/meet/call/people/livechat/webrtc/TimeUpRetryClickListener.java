/*
 * Routes the retry button on TimeUp to a new FreeVideoCall. Premium users start it directly.
 * Others first see an interstitial under the "timeout_retry_call" placement, and
 * AdDismissedDispatcher returns through the static dispatchLaunchFreeVideoCall. Both paths end in
 * launchFreeVideoCall, which starts the call and finishes TimeUp.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

/**
 * Retry-call button. A non-premium user sees an interstitial, and the call starts once it is
 * closed.
 */
class TimeUpRetryClickListener implements View.OnClickListener {
    final TimeUp timeUp;

    public TimeUpRetryClickListener(TimeUp timeUp) {
        this.timeUp = timeUp;
    }

    // Entry point used once the interstitial has been closed.
    public static void dispatchLaunchFreeVideoCall(TimeUpRetryClickListener listener) {
        // Static bridge that lets the dispatcher call the private launch method.
        listener.launchFreeVideoCall();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The premium flag is read on every tap, so a change in premium status applies to the next
        // click.
        if (timeUp.sharedPref.getPremium()) {
            launchFreeVideoCall();
        } else {
            // Mode 1 tells the dispatcher to call back into this listener after the ad closes.
            CASInterstitialManager.getInstance().show(timeUp, "timeout_retry_call",
                    new AdDismissedDispatcher(this, 1));
        }
    }

    private void launchFreeVideoCall() {
        Intent intent = new Intent(timeUp, FreeVideoCall.class);
        // Always starts the retry call with the "male" filter, whatever was chosen before.
        intent.putExtra("male_or_female", "male");
        timeUp.startActivity(intent);
        // Finishes this screen so back from the call does not return here.
        timeUp.finish();
    }
}
