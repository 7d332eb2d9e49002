/*
 * Handles the profile's back button. Premium users leave at once. Others first get an interstitial
 * under the "profile_back" placement, and the screen then closes through accessFinishScreen, which
 * calls finishScreen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

class ProfileBackClickListener implements View.OnClickListener {
    final ViewProfileScreen activity;

    public ProfileBackClickListener(ViewProfileScreen viewProfileScreen) {
        activity = viewProfileScreen;
    }

    // Entry point used by the interstitial callback once the ad is closed
    public static void accessFinishScreen(ProfileBackClickListener listener) {
        listener.finishScreen();
    }

    private void finishScreen() {
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        // sharedPref is assigned in ViewProfileScreen.onCreate, before this listener is attached,
        // so it is never null here.
        if (activity.sharedPref.getPremium()) {
            activity.finish();
        } else {
            CASInterstitialManager.getInstance().show(activity, "profile_back", new ActivityCallbackListener(this, 3));
        }
    }
}
