/*
 * Dismisses the given close dialog on any click, whichever view was clicked.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final MraidCloseDialog dialog;

    public DialogCloseClickListener(MraidCloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
