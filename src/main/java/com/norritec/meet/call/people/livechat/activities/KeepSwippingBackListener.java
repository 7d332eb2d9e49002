/*
 * Holds the swipe screen so the static handleAdDismissed can act on it. Home is started before the
 * finish, so the user lands on a fresh home screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;

/**
 * The swipe screen's back button for free users: once the interstitial closes, home opens and the
 * swipe screen finishes.
 */
class KeepSwippingBackListener {
    final KeepSwippingScreen activity;

    KeepSwippingBackListener(KeepSwippingScreen activity) {
        this.activity = activity;
    }

    public static void handleAdDismissed(KeepSwippingBackListener listener) {
        KeepSwippingScreen activity = listener.activity;
        activity.startActivity(new Intent(activity, MainActivityJava.class));
        activity.finish();
    }
}
