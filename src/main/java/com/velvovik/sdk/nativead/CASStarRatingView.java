/*
 * A plain View that draws five star glyphs with one paint, sized from that glyph's metrics at 14
 * scaled sp. setRating stores a clamped value and asks for a redraw. onDraw colours the first
 * round(rating) stars amber and the rest grey.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a native ad's store rating as five stars, as many filled as the rating rounds to (4.4
 * fills 4, 4.5 fills 5).
 */
public class CASStarRatingView extends View {
    private static final int STARS = 5;
    private static final String STAR = "\u2605";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double rating;

    public CASStarRatingView(@NonNull Context context) {
        this(context, null);
    }

    public CASStarRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14f * context.getResources().getDisplayMetrics().scaledDensity);
    }


    public void setRating(double rating) {
        // The rating is clamped to 0..5, so -1 fills no stars and 7.2 fills five. NaN passes the
        // clamp, but Math.round(NaN) is 0, so it fills none.
        this.rating = Math.max(0.0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is five glyph advances plus the horizontal padding. resolveSize lets an exact
        // or tighter spec override it.
        int width = (int) Math.ceil(paint.measureText(STAR) * STARS) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        long filled = Math.round(rating);
        float starWidth = paint.measureText(STAR);
        // The ascent is negative, so subtracting it puts the baseline one ascent below the top
        // padding, with the glyph's top resting on the padding.
        float baseline = getPaddingTop() - paint.getFontMetrics().ascent;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < filled ? 0xFFFFB300 : 0xFFBDBDBD);
            canvas.drawText(STAR, getPaddingLeft() + i * starWidth, baseline, paint);
        }
    }
}
