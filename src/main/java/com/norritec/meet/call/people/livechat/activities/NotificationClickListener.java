/*
 * One listener class serves three NotificationActivity buttons, chosen by kind: 0 calls
 * onBackClicked, 1 calls onDiscoverClicked, and any other value calls onClearClicked, each with
 * the activity and the clicked view. An unexpected kind therefore clears instead of failing.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity notificationActivity, int i) {
        this.kind = i;
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NotificationActivity notificationActivity = this.activity;
        switch (i) {
            case 0:
                NotificationActivity.onBackClicked(notificationActivity, view);
                return;
            case 1:
                NotificationActivity.onDiscoverClicked(notificationActivity, view);
                return;
            default:
                NotificationActivity.onClearClicked(notificationActivity, view);
                return;
        }
    }
}
