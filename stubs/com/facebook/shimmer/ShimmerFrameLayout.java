// Stand-in for com.facebook.shimmer.ShimmerFrameLayout (Shimmer for Android): a FrameLayout that draws its shimmer drawable c over its children.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public final f c = new f();

    /**
     * The library view starts its shimmer by default. Nothing here starts the animator e, so no
     * band is drawn until e is started.
     */
    public ShimmerFrameLayout(Context context) {
        super(context);
        c.setCallback(this);
        setWillNotDraw(false);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        c.setCallback(this);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        c.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        c.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == c;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        c.e.cancel();
    }
}
