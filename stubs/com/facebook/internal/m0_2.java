// Stand-in for com.facebook.internal.m0_2 (Facebook SDK, R8 name of its web dialog): a dialog that a cancel closes.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class m0_2 extends Dialog {
    public m0_2(Context context) {
        super(context);
    }
}
