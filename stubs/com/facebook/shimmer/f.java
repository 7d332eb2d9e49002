// Stand-in for Facebook Shimmer's ShimmerDrawable under its R8 name f (Shimmer for Android): draws a light band that its animator e sweeps across the bounds.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * The band's colors, width and timing are fixed here, whereas Facebook's ShimmerDrawable takes
 * them from a Shimmer configuration set on it.
 */
public class f extends Drawable {
    public final ValueAnimator e;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f() {
        e = ValueAnimator.ofFloat(0f, 1f);
        e.setDuration(1000);
        e.setRepeatCount(ValueAnimator.INFINITE);
        e.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        if (!e.isStarted()) return;
        Rect bounds = getBounds();
        float band = bounds.width() / 3f;
        float x = bounds.left - band + (bounds.width() + band) * (float) e.getAnimatedValue();
        paint.setShader(new LinearGradient(x, 0, x + band, 0,
                new int[] {0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
