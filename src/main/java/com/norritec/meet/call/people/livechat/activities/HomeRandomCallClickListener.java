package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.webrtc.RandomCallScreen;

/**
 * The home screen's random video call button: an interstitial first, then the call screen.
 */
class HomeRandomCallClickListener implements View.OnClickListener {
    final MainActivityJava this$0;

    HomeRandomCallClickListener(MainActivityJava activity) {
        this.this$0 = activity;
    }

    public static void handleAdDismissed(HomeRandomCallClickListener listener) {
        MainActivityJava activity = listener.this$0;
        activity.startActivity(new Intent(activity, RandomCallScreen.class));
    }

    @Override
    public void onClick(View view) {
        CASInterstitialManager.getInstance().show(this$0, "home_random_call", new ActivityCallbackListener(this, 1));
    }
}
