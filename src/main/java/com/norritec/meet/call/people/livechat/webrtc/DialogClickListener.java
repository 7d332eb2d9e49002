/*
 * Forwards a click to one of two LookingForScreen dialog handlers picked by caseIndex. Index 0
 * goes to dismissDialog and any other value to dismissDialogOnClick, each receiving the same
 * Dialog and the clicked view.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int caseIndex;

    public DialogClickListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: LookingForScreen.dismissDialog(dialog, view); break;
            default: LookingForScreen.dismissDialogOnClick(dialog, view); break;
        }
    }
}
