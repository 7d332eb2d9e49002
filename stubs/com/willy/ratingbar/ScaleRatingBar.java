// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar): a LinearLayout (through AnimationRatingBar); layouts name it, the code only binds it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
public class ScaleRatingBar extends AnimationRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    /**
     * No stars are drawn; rating attributes are ignored.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
