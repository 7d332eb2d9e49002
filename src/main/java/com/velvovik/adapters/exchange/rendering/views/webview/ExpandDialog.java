/*
 * Thin Dialog subclass built from a context; cleanup adds nothing beyond dismiss, so callers may
 * use either.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The dialog an expanded creative is shown in; cleanup() closes it.
 */
public class ExpandDialog extends Dialog {
    public ExpandDialog(@NonNull Context context) {
        super(context);
    }

    public void cleanup() {
        dismiss();
    }
}
