package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

/**
 * After a video error: the call screen is shown without video and the end-call countdown starts.
 */
class MatchCallScreen$10 {
    final MatchCallScreen this$0;

    MatchCallScreen$10(MatchCallScreen activity) {
        this.this$0 = activity;
    }

    public static void showCallAfterError(MatchCallScreen$10 task) {
        MatchCallScreen activity = task.this$0;
        activity.call.setVisibility(View.VISIBLE);
        activity.load.setVisibility(View.INVISIBLE);
        activity.countDownTimer1.start();
    }
}
