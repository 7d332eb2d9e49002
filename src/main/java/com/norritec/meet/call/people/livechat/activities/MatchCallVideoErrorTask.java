/*
 * Shows the call screen in place of the loading view and starts the end-call countdown, with no
 * video playing and no call timer posted; all state lives in MatchCallScreen's fields.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

/**
 * After a video error: the call screen is shown without video and the end-call countdown starts.
 */
class MatchCallVideoErrorTask {
    final MatchCallScreen activity;

    MatchCallVideoErrorTask(MatchCallScreen activity) {
        this.activity = activity;
    }

    public static void showCallAfterError(MatchCallVideoErrorTask task) {
        MatchCallScreen activity = task.activity;
        activity.call.setVisibility(View.VISIBLE);
        activity.load.setVisibility(View.INVISIBLE);
        activity.countDownTimer1.start();
    }
}
