// Stand-in for com.smarteist.autoimageslider.IndicatorView.PageIndicatorView (smarteist autoimageslider): the page indicator view; it draws no dots of its own.
package com.smarteist.autoimageslider.IndicatorView;

import android.content.Context;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }
}
