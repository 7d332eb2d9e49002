/*
 * Routes a click to one of five instance methods on the ChatFriendProfileActivity given at
 * construction, picked by the type enum, so one class serves the close, back, fab, block and
 * report buttons.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class ChatProfileClickListener implements View.OnClickListener {
    public final ChatFriendProfileActivity activity;

    public final ChatProfileClickListenerType listenerType;

    public enum ChatProfileClickListenerType {
        CLOSE,
        BACK,
        FAB,
        BLOCK,
        REPORT
    }

    public ChatProfileClickListener(ChatFriendProfileActivity activity, ChatProfileClickListenerType listenerType) {
        this.listenerType = listenerType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // BACK calls onCloseClicked while CLOSE calls closeProfile; these are different handlers,
        // so keep each mapping when changing cases.
        switch (listenerType) {
            case CLOSE:
                activity.closeProfile(v);
                break;
            case BACK:
                activity.onCloseClicked(v);
                break;
            case FAB:
                activity.onVideoCallClicked(v);
                break;
            case BLOCK:
                activity.onBlockClicked(v);
                break;
            case REPORT:
                activity.onReportClicked(v);
                break;
        }

    }
}
