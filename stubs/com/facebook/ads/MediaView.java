// Stand-in for com.facebook.ads.MediaView (Meta Audience Network SDK): the view a native ad's media is shown in; empty here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
