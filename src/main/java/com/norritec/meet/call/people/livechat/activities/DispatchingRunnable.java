/*
 * Each instance pairs an integer kind with a target object. run casts the target to the class that
 * the kind expects and calls that class's static method, so a mismatched pair throws
 * ClassCastException when it runs. Kinds 0 to 6 each name a fixed method, and any other value
 * treats the target as a SliderView.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.os.Handler;

import com.smarteist.autoimageslider.SliderView;

// Runs one of several deferred actions on its target, chosen by kind.
public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MatchCallVideoErrorTask.showCallAfterError((MatchCallVideoErrorTask) obj);
                return;
            case 1:
                MatchCallVideoStartTask.startVideoPlayback((MatchCallVideoStartTask) obj);
                return;
            case 2:
                MatchCallFrontCameraTask.openFrontCamera((MatchCallFrontCameraTask) obj);
                return;
            case 3:
                BaseActivity.runPendingTask((BaseActivity) obj);
                return;
            case 4:
                DeleteActivity.clearAppDatabase((DeleteActivity) obj);
                return;
            case 5:
                NotificationActivity.runUnreadCountQuery((NotificationActivity) obj);
                return;
            case 6:
                ViewProfileScreen.scheduleSliderPost((ViewProfileScreen) obj);
                return;
            default:
                // Removing the slider's pending posts before posting it again leaves only one
                // scheduled run on that Handler, however often this case fires.
                SliderView sliderView = (SliderView) obj;
                Handler handler = sliderView.b;
                handler.removeCallbacks(sliderView);
                handler.postDelayed(sliderView, sliderView.f);
                return;
        }
    }
}
