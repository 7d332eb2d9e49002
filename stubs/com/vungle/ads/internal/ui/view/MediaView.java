// Stand-in for com.vungle.ads.internal.ui.view.MediaView (Vungle SDK): the view a native ad's media plays in; it stays empty.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
