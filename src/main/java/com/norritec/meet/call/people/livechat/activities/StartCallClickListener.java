/*
 * Starts a prerecorded video call from a profile. Each tap logs a "Start_Video_Call_Prerecorded"
 * analytics event. Premium users then go straight to MatchCallScreen. Others get an interstitial
 * under the "profile_call" placement, and startMatchCall, reached through accessStartMatchCall,
 * opens the call screen. Both routes pass the same five profile extras taken from
 * ViewProfileScreen and then close the profile.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

class StartCallClickListener implements View.OnClickListener {
    final ViewProfileScreen activity;

    public StartCallClickListener(ViewProfileScreen viewProfileScreen) {
        activity = viewProfileScreen;
    }

    // Entry point used by the interstitial callback once the ad is closed
    public static void accessStartMatchCall(StartCallClickListener listener) {
        listener.startMatchCall();
    }

    private void startMatchCall() {
        Log.d("MeetoApp", "Interstitial Ad received Close");
        // Builds the same intent as the premium branch of onClick, so a change to the extras has
        // to be made in both places.
        Intent intent = new Intent(activity, MatchCallScreen.class);
        intent.putExtra("name", activity.name);
        intent.putExtra("country", activity.country);
        intent.putExtra("image", activity.image);
        intent.putExtra("video", activity.vid);
        intent.putExtra("age", activity.age);
        activity.startActivity(intent);
        // Finishing after startActivity drops the profile from the back stack, so leaving the call
        // doesn't return here.
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        if (activity.sharedPref.getPremium()) {
            Bundle bundle = androidx.media3.exoplayer.audio.d.d("message", "message button");
            // Log an event
            activity.firebaseAnalytics.logEvent("Start_Video_Call_Prerecorded", bundle);
            Intent intent = new Intent(activity, MatchCallScreen.class);
            intent.putExtra("name", activity.name);
            intent.putExtra("country", activity.country);
            intent.putExtra("image", activity.image);
            intent.putExtra("video", activity.vid);
            intent.putExtra("age", activity.age);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Bundle bundle = androidx.media3.exoplayer.audio.d.d("message", "message button");
            // Log an event
            activity.firebaseAnalytics.logEvent("Start_Video_Call_Prerecorded", bundle);
            CASInterstitialManager.getInstance().show(activity, "profile_call", new ActivityCallbackListener(this, 4));
        }
    }
}
