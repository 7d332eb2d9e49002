/*
 * Updates one star of a rating bar and may animate it, as a Runnable run once per star. Both modes
 * fill the star the same way: partly, from threshold, when index equals rating, and fully
 * otherwise. They differ only in the animation. Mode 0 casts the bar to RotationRatingBar and
 * plays the rotation animation; any other mode casts it to ScaleRatingBar and starts scale_up and
 * then scale_down.
 */
package app.ratingview;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.willy.ratingbar.AnimationRatingBar;
import com.willy.ratingbar.RotationRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public final class RatingAnimationTask implements Runnable {

    public final int mode;
    public final AnimationRatingBar ratingBar;
    public final int index;
    public final double rating;
    public final PartialStarView star;
    public final float threshold;

    public RatingAnimationTask(final AnimationRatingBar ratingBar, final int index,
                               final double rating, final PartialStarView star,
                               final float threshold, final int mode) {
            this.mode = mode;
            this.ratingBar = ratingBar;
            this.index = index;
            this.rating = rating;
            this.star = star;
            this.threshold = threshold;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // index is widened to double for this comparison, so index 3 matches rating 3.0
                // but not 3.5. For index 3, rating 3.0 and threshold 3.5, setFraction(3.5) leaves
                // the star half filled at level 5000.
                if (this.index == this.rating) {
                    this.star.setFraction(this.threshold);
                } else {
                    // Any other star is shown fully filled: filled at 10000 and empty at 0.
                    this.star.filledImage.setImageLevel(10000);
                    this.star.emptyImage.setImageLevel(0);
                }

                // The animation runs only when threshold is a whole number equal to index. For
                // example, threshold 3.0 animates star 3, while 3.5 animates no star.
                if (this.index == this.threshold) {
                    // The bar must really be a RotationRatingBar in mode 0, or this cast throws.
                    final Animation animation = AnimationUtils.loadAnimation (
                            ((RotationRatingBar) this.ratingBar).getContext(),
                            PickerFormatter.rotation
                    );
                    this.star.startAnimation(animation);
                }
                break;
            }
            default: {
                if (this.index == this.rating) {
                    this.star.setFraction(this.threshold);
                } else {
                    this.star.filledImage.setImageLevel(10000);
                    this.star.emptyImage.setImageLevel(0);
                }

                if (this.index == this.threshold) {
                    // Every mode other than 0 assumes a ScaleRatingBar, so a wrong bar type fails
                    // here.
                    final ScaleRatingBar scaleRatingBar = (ScaleRatingBar) this.ratingBar;
                    final Context context = scaleRatingBar.getContext();

                    // Both animations are loaded from the bar's context and started on the star in
                    // this order.
                    final Animation scaleUp = AnimationUtils.loadAnimation(context, PickerFormatter.scale_up);
                    final Animation scaleDown = AnimationUtils.loadAnimation(context, PickerFormatter.scale_down);
                    this.star.startAnimation(scaleUp);
                    this.star.startAnimation(scaleDown);
                }
            }
        }
    }

}
