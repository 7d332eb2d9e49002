/*
 * Binds a dialog button to ChatFriendProfileActivity: SUBMIT passes the stored dialog and view to
 * submitReport, and CONFIRM passes them to confirmBlock.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final DialogClickListenerType listenerType;

    public enum DialogClickListenerType {
        SUBMIT,
        CONFIRM
    }

    public final ChatFriendProfileActivity activity;
    public final Dialog dialog;

    /**
     * Every click hands the same stored dialog to the handler, so one listener instance is tied to
     * one dialog; a null listenerType makes onClick throw.
     */
    public DialogClickListener(ChatFriendProfileActivity activity, Dialog dialog, DialogClickListenerType listenerType) {
        this.listenerType = listenerType;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (listenerType) {
            case SUBMIT:
                activity.submitReport(dialog, v);
                break;
            case CONFIRM:
                activity.confirmBlock(dialog, v);
                break;
        }
    }
}
