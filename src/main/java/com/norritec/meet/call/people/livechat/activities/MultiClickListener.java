/*
 * Carries up to three captured values into click handlers whose extra arguments differ, so one
 * class covers dialog buttons, a text view, adapter items and a rating dialog. Kind decides how
 * the three Object fields are cast, and the clicked view is always appended as the last argument.
 * A receiver, first or second value of the wrong class throws ClassCastException at click time,
 * not at construction.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseUser;
import com.norritec.meet.call.people.livechat.adapter.ItemAdapter;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Not always the object owning the handler: for kind 1 it holds a FirebaseUser while the
     * DeleteActivity travels in firstArg.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public MultiClickListener(Object receiver, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatFriendProfileActivity.onTextViewClick((ChatFriendProfileActivity) this.receiver, (TextView) this.firstArg, (String) this.secondArg, view);
                return;
            case 1:
                DeleteActivity.onUserDialogClick((FirebaseUser) this.receiver, (DeleteActivity) this.firstArg, (Dialog) this.secondArg, view);
                return;
            case 2:
                ProfileActivity.onLayoutDialogClick((ProfileActivity) this.receiver, (LinearLayout) this.firstArg, (Dialog) this.secondArg, view);
                return;
            case 3:
                ProfileActivity.onEditTextDialogClick((ProfileActivity) this.receiver, (EditText) this.firstArg, (Dialog) this.secondArg, view);
                return;
            case 4:
                // Here the second value is a String, as in kind 0, rather than a Dialog.
                ItemAdapter.onItemClick((ItemAdapter) this.receiver, (Item) this.firstArg, (String) this.secondArg, view);
                return;
            default:
                // Default covers every kind above 4 and below 0; the Activity argument may be any
                // activity, not only one of this package's screens.
                AppRatingManager.onRatingDialogClick((AppRatingManager) this.receiver, (Activity) this.firstArg, (Dialog) this.secondArg, view);
                return;
        }
    }
}
