/*
 * Serves both the card and the button on the home screen. A tap asks CASInterstitialManager to
 * show with the home_keep_swiping tag. handleAdDismissed opens the swipe screen without finishing
 * home, so back returns there.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

/**
 * The home screen's keep swiping card and button: an interstitial first, then the swipe screen.
 */
class HomeKeepSwipingClickListener implements View.OnClickListener {
    final MainActivityJava activity;

    HomeKeepSwipingClickListener(MainActivityJava activity) {
        this.activity = activity;
    }

    public static void handleAdDismissed(HomeKeepSwipingClickListener listener) {
        MainActivityJava activity = listener.activity;
        activity.startActivity(new Intent(activity, KeepSwippingScreen.class));
    }

    @Override
    public void onClick(View view) {
        CASInterstitialManager.getInstance().show(activity, "home_keep_swiping", new ActivityCallbackListener(this, 2));
    }
}
