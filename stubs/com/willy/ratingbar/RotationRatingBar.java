// Stand-in for com.willy.ratingbar.RotationRatingBar (SimpleRatingBar): a type the glue classes only cast to or pass along.
package com.willy.ratingbar;

import android.content.Context;

public class RotationRatingBar extends AnimationRatingBar {
    public RotationRatingBar(Context context) {
        super(context);
    }
}
