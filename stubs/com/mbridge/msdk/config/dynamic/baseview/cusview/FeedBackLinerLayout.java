// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout (Mintegral SDK): only the members the glue classes call; they do nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;
import android.widget.RadioButton;

public class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout layout, RadioButton radioButton, View view) {
    }
}
