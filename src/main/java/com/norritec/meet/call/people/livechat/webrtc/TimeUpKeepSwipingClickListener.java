/*
 * Routes the keep-swiping button on TimeUp to KeepSwippingScreen. Premium users go there directly.
 * Others first see an interstitial under the "timeout_home" placement, and AdDismissedDispatcher
 * returns through the static dispatchLaunchKeepSwipingScreen. Both paths end in
 * launchKeepSwipingScreen, which opens the screen and finishes TimeUp.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.activities.KeepSwippingScreen;
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

/**
 * Keep-swiping button. A non-premium user sees an interstitial, and KeepSwippingScreen opens once
 * it is closed.
 */
class TimeUpKeepSwipingClickListener implements View.OnClickListener {
    final TimeUp timeUp;

    public TimeUpKeepSwipingClickListener(TimeUp timeUp) {
        this.timeUp = timeUp;
    }

    // Entry point used once the interstitial has been closed.
    public static void dispatchLaunchKeepSwipingScreen(TimeUpKeepSwipingClickListener listener) {
        // Static bridge that lets the dispatcher call the private launch method.
        listener.launchKeepSwipingScreen();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The premium flag is read on every tap, so a change in premium status applies to the next
        // click.
        if (timeUp.sharedPref.getPremium()) {
            launchKeepSwipingScreen();
        } else {
            // Mode 2 tells the dispatcher to call back into this listener after the ad closes.
            CASInterstitialManager.getInstance().show(timeUp, "timeout_home",
                    new AdDismissedDispatcher(this, 2));
        }
    }

    private void launchKeepSwipingScreen() {
        Intent intent = new Intent(timeUp, KeepSwippingScreen.class);
        timeUp.startActivity(intent);
        // Finishes this screen so back from the swipe screen does not return here.
        timeUp.finish();
    }
}
