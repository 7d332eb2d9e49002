/*
 * Handles the rewarded ad's outcomes for MatchScreen. openCallScreen hands the matched profile's
 * name, country, image, video and age to MatchCallScreen as extras and finishes the match screen,
 * so back does not return to it; the other two methods only show toasts.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.widget.Toast;

/**
 * The match screen's "watch ad" button: the outcomes of its rewarded ad. A granted reward opens
 * the call with the matched profile; an early close or no ad only shows a hint.
 */
class MatchRewardListener {
    final MatchScreen activity;

    MatchRewardListener(MatchScreen activity) {
        this.activity = activity;
    }

    public static void openCallScreen(MatchRewardListener listener) {
        MatchScreen activity = listener.activity;
        Intent matchCallIntent = new Intent(activity, MatchCallScreen.class);
        matchCallIntent.putExtra("name", activity.name);
        matchCallIntent.putExtra("country", activity.country);
        matchCallIntent.putExtra("image", activity.image);
        matchCallIntent.putExtra("video", activity.video);
        matchCallIntent.putExtra("age", activity.age);
        activity.startActivity(matchCallIntent);
        // Finished right after the start, so the match screen leaves the back stack.
        activity.finish();
    }

    /**
     * completed is false when the ad closed before its end; a completed ad shows nothing here.
     */
    public static void onRewardResult(MatchRewardListener listener, boolean completed) {
        if (!completed) {
            Toast.makeText(listener.activity, "Watch complete video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The error text is not shown: the user sees one fixed hint whatever the cause.
     */
    public static void showAdUnavailable(MatchRewardListener listener, String error) {
        Toast.makeText(listener.activity, "Ad unavailable, try again", Toast.LENGTH_SHORT).show();
    }
}
