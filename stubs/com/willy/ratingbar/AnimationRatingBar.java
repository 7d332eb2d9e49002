// Stand-in for com.willy.ratingbar.AnimationRatingBar (SimpleRatingBar): a type the glue classes only cast to or pass along.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnimationRatingBar extends LinearLayout {
    public AnimationRatingBar(Context context) {
        super(context);
    }

    /**
     * No stars are drawn; rating attributes are ignored.
     */
    public AnimationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
