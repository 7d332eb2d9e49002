// Stand-in for com.vallania.sdk.flow.components.endcard.template.c (the vallania ad SDK's R8-renamed end-card image loader): puts a loaded bitmap into its slot; does nothing here.
package com.vallania.sdk.flow.components.endcard.template;

import android.graphics.Bitmap;

public class c {
    public void c(b_2 slot, Bitmap bitmap) {
    }
}
