package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

/**
 * The home screen's keep swiping card and button: an interstitial first, then the swipe screen.
 */
class HomeKeepSwipingClickListener implements View.OnClickListener {
    final MainActivityJava this$0;

    HomeKeepSwipingClickListener(MainActivityJava activity) {
        this.this$0 = activity;
    }

    public static void handleAdDismissed(HomeKeepSwipingClickListener listener) {
        MainActivityJava activity = listener.this$0;
        activity.startActivity(new Intent(activity, KeepSwippingScreen.class));
    }

    @Override
    public void onClick(View view) {
        CASInterstitialManager.getInstance().show(this$0, "home_keep_swiping", new ActivityCallbackListener(this, 2));
    }
}
