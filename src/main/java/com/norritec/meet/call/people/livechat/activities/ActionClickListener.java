/*
 * Routes a click to one static handler on one of five activity classes, chosen by the type given
 * at construction, and passes that handler the stored dialog and the clicked view. Each enum
 * constant maps to exactly one handler in onClick, so a new constant needs its own case.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.app.Dialog;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionClickListenerType listenerType;

    public enum ActionClickListenerType {
        BLOCK_DIALOG,
        REPORT_DIALOG,
        INTEREST_DIALOG,
        BIO_DIALOG,
        WARNING_DIALOG,
        DELETE_DIALOG,
        DIALOG_OK
    }

    public final Dialog dialog;

    public ActionClickListener(Dialog dialog, ActionClickListenerType listenerType) {
        this.listenerType = listenerType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The switch has no default, so a constant without a case makes the click do nothing. A
        // null listenerType throws a NullPointerException when the switch runs.
        switch (listenerType) {
            case BLOCK_DIALOG:
                ChatFriendProfileActivity.dismissBlockDialog(dialog, v);
                break;
            case REPORT_DIALOG:
                ChatFriendProfileActivity.dismissReportDialog(dialog, v);
                break;
            case INTEREST_DIALOG:
                ProfileActivity.dismissInterestsDialog(dialog, v);
                break;
            case BIO_DIALOG:
                ProfileActivity.dismissBioDialog(dialog, v);
                break;
            case WARNING_DIALOG:
                ImageScreen.onWarningDialogDismissed(dialog, v);
                break;
            case DELETE_DIALOG:
                DeleteActivity.dismissDialog(dialog, v);
                break;
            case DIALOG_OK:
                SettingScreen.invokeDialogDismiss(dialog, v);
                break;
        }
    }
}
