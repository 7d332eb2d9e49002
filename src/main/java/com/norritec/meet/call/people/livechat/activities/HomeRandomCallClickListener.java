/*
 * A tap asks CASInterstitialManager to show with the home_random_call tag. handleAdDismissed then
 * starts RandomCallScreen from the home activity it holds. Home is not finished, so leaving the
 * call screen comes back to it.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.webrtc.RandomCallScreen;

/**
 * The home screen's random video call button: an interstitial first, then the call screen.
 */
class HomeRandomCallClickListener implements View.OnClickListener {
    final MainActivityJava activity;

    HomeRandomCallClickListener(MainActivityJava activity) {
        this.activity = activity;
    }

    public static void handleAdDismissed(HomeRandomCallClickListener listener) {
        MainActivityJava activity = listener.activity;
        activity.startActivity(new Intent(activity, RandomCallScreen.class));
    }

    @Override
    public void onClick(View view) {
        CASInterstitialManager.getInstance().show(activity, "home_random_call", new ActivityCallbackListener(this, 1));
    }
}
