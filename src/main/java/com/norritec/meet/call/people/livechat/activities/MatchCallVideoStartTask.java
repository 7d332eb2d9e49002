/*
 * Starts the prepared match video on the call screen together with the call timer and the end-call
 * countdown, then swaps the loading view for the call view. The fallback repeats the same steps
 * without the video, so the user still reaches a call screen, and a second failure is swallowed.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.util.Log;
import android.view.View;

/**
 * Once the video is prepared: playback, the call timer and the end-call countdown start and the
 * call screen replaces the loading view; if the video cannot start the call screen is shown anyway.
 */
class MatchCallVideoStartTask {
    final MatchCallScreen activity;

    MatchCallVideoStartTask(MatchCallScreen activity) {
        this.activity = activity;
    }

    public static void startVideoPlayback(MatchCallVideoStartTask task) {
        MatchCallScreen activity = task.activity;
        // A prepared callback can arrive after the screen has closed; touching its views and
        // timers is then skipped.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        try {
            activity.video.start();
            // A zero delay queues the first timer tick on the handler at once instead of running
            // it inline here.
            activity.timerHandler.postDelayed(activity.timerRunnable, 0);
            activity.countDownTimer1.start();
            activity.call.setVisibility(View.VISIBLE);
            activity.load.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.e("MatchCallScreen", "video.start() failed — showing call screen anyway", e);
            // Same steps as above minus video.start, so only the video itself is lost.
            try {
                activity.timerHandler.postDelayed(activity.timerRunnable, 0);
                activity.countDownTimer1.start();
                activity.call.setVisibility(View.VISIBLE);
                activity.load.setVisibility(View.INVISIBLE);
            } catch (Exception ignored) {
            }
        }
    }
}
