/*
 * Holds three TextViews and, on click, passes them with the clicked view to one of two static
 * highlight methods on ChatFriendProfileActivity, chosen by the group enum set at construction.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;
import android.widget.TextView;

public final class TextViewClickListener implements View.OnClickListener {
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextViewClickListenerType listenerType;

    public enum TextViewClickListenerType {
        GROUP_ONE,
        GROUP_TWO
    }


    public TextViewClickListener(TextView firstView, TextView secondView, TextView thirdView, TextViewClickListenerType listenerType) {
        this.listenerType = listenerType;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void onClick(View v) {
        // Both groups pass the same three views in the same order and only the static method
        // differs, so the caller decides which three views form a group.
        switch (listenerType) {
            case GROUP_ONE:
                ChatFriendProfileActivity.highlightReasonGroupOne(firstView, secondView, thirdView, v);
                break;
            case GROUP_TWO:
                ChatFriendProfileActivity.highlightReasonGroupTwo(firstView, secondView, thirdView, v);
                break;
        }
    }
}
