// Stand-in for com.google.android.gms.ads.nativead.AdChoicesView (Google Mobile Ads): the view the AdChoices icon shows in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
