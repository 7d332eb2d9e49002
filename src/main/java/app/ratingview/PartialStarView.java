/*
 * Draws one star as two stacked images whose drawable levels split the 0–10000 range between a
 * filled part and an empty part.
 */
package app.ratingview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class PartialStarView extends RelativeLayout {

    public ImageView filledImage;
    public ImageView emptyImage;
    public int starCount;
    public int starIndex;

    public PartialStarView(final Context context) {
        super(context);
    }

    /**
     * Shows the star fully empty: the filled image is at level 0 and the empty image at 10000.
     */
    public final void reset() {
        this.filledImage.setImageLevel(0);
        this.emptyImage.setImageLevel(10000);
    }

    public final void setFraction(final float rating) {
        final float fraction = rating % 1.0f;
        // Only the fractional part is used. For example, 2.5 gives level 5000 (half filled), while
        // a whole number such as 3.0 gives 0 and is then treated as a full star at 10000.
        int starLevel = (int) (fraction * 10000.0f);
        if (starLevel == 0) starLevel = 10000;
        this.filledImage.setImageLevel(starLevel);
        this.emptyImage.setImageLevel(10000 - starLevel);
    }

}
