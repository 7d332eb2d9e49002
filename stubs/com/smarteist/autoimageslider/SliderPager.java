// Stand-in for com.smarteist.autoimageslider.SliderPager (Auto Image Slider, R8-renamed members): the pager of a slider view.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.FrameLayout;

public class SliderPager extends FrameLayout {
    private int scrollState;

    public SliderPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Ends a scroll: the pager settles on its current page, which it always shows here. */
    public void p() {
    }
}
