/*
 * Routes a tap on RandomCallScreen's start button to LookingForScreen. Premium users go there at
 * once. Others first get an interstitial under the "random_call_continue" placement, and
 * AdDismissedDispatcher later comes back through the static dispatchLaunchLookingForScreen. Both
 * paths share launchLookingForScreen, so the start screen is finished either way.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

/**
 * Start button listener. Non-premium users see an interstitial first, and navigation resumes when
 * it is dismissed.
 */
class RandomCallStartClickListener implements View.OnClickListener {
    final RandomCallScreen screen;

    public RandomCallStartClickListener(RandomCallScreen randomCallScreen) {
        screen = randomCallScreen;
    }

    // Entry point used once the interstitial has been closed.
    public static void dispatchLaunchLookingForScreen(RandomCallStartClickListener listener) {
        // Static bridge that lets the dispatcher reach the private launch method.
        listener.launchLookingForScreen();
    }

    public void onClick(View view) {
        // The premium flag is read from shared preferences on every tap, not cached in this
        // listener.
        if (screen.sharedPref.getPremium()) {
            launchLookingForScreen();
        } else {
            // Mode 0 tells the dispatcher to call back into this listener once the ad closes.
            CASInterstitialManager.getInstance().show(screen, "random_call_continue",
                    new AdDismissedDispatcher(this, 0));
        }
    }

    private void launchLookingForScreen() {
        Intent intent = new Intent(screen, LookingForScreen.class);
        screen.startActivity(intent);
        // Finishes the start screen so back from the search screen does not return here.
        screen.finish();
    }
}
