/*
 * FrameLayout that clips its children to a rounded rectangle: setCornerRadii stores both radii in
 * pixels and invalidates, and dispatchDraw rebuilds the clip path from the current size on every
 * draw.
 */
package com.vallania.sdk.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.util.Dips;

/**
 * A FrameLayout whose content is clipped to rounded corners: one radius (dp) for the top corners
 * and one for the bottom ones.
 */
public class RoundedFrameLayout extends FrameLayout {
    public float topRadiusPx;
    public float bottomRadiusPx;
    public final Path clip = new Path();

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadii(int topDp, int bottomDp) {
        topRadiusPx = Dips.dpToPx(topDp);
        bottomRadiusPx = Dips.dpToPx(bottomDp);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no radius, the children draw unclipped and the path is left untouched.
        if (topRadiusPx <= 0 && bottomRadiusPx <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        clip.reset();
        // The eight values are the x and y radii of the top-left, top-right, bottom-right and
        // bottom-left corners in turn, so the first four take the top radius and the last four the
        // bottom radius.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{topRadiusPx, topRadiusPx, topRadiusPx, topRadiusPx,
                        bottomRadiusPx, bottomRadiusPx, bottomRadiusPx, bottomRadiusPx}, Path.Direction.CW);
        // Restoring to the saved count removes the clip once the children are drawn, so it does
        // not affect later drawing on the canvas.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
