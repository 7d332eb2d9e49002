/*
 * A base Dialog that always uses the platform's full-screen, no-title theme and keeps the callback
 * its subclasses report to; it adds no behaviour itself.
 */
package com.vallania.sdk.base.common.mraid;

import android.app.Activity;
import android.app.Dialog;

/**
 * A full-screen dialog of the MRAID ad that reports to its callback.
 */
public class MraidDialog extends Dialog {
    public final MraidDialogCallback callback;

    public MraidDialog(Activity activity, MraidDialogCallback callback) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.callback = callback;
    }
}
