/*
 * Reports a close dialog's dismissal to its owner's ad view as a DialogDismissedEvent, whatever
 * caused it; only the dialog captured at construction is used, not the DialogInterface argument.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.DialogInterface;

import com.vallania.sdk.base.common.mraid.v2.event.DialogDismissedEvent;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MraidCloseDialog dialog;

    public DialogDismissListener(MraidCloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface iDialog) {
        dialog.owner.adView.dispatchCommand(
                new DialogDismissedEvent()
        );
    }
}
