/*
 * A TextView that paints its own round decoration before the text. onDraw fills an inner circle,
 * strokes a progress arc on a ring around it and, when the text is empty, draws a cross in the
 * ring's colour; super.onDraw then paints any text on top. Each setter stores its value and calls
 * invalidate, so the next frame redraws with it.
 */
package com.vallania.sdk.base.common.mraid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * A round button: a filled inner circle, a progress ring around it and its text in the middle.
 * Without text it draws a close cross.
 */
public class CircleProgressView extends TextView {
    /**
     * One Paint is reused for every shape, so onDraw sets its style, width and colour before each
     * use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int inCircleColor = Color.TRANSPARENT;
    private int progressColor = Color.DKGRAY;
    private int progressLineWidth = 0;
    private ProgressType progressType = ProgressType.COUNT;
    /**
     * Starts at full, so a fresh COUNT view shows a closed ring and a COUNT_BACK view shows none.
     */
    private int progress = 100;

    public CircleProgressView(Context context) {
        super(context);
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
        invalidate();
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        // Clamping keeps the sweep within 0 to 360 degrees; for example, 130 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle uses the smaller side and is centred, so a 100 by 80 view gets a diameter of
        // 80 at (50, 40).
        float size = Math.min(getWidth(), getHeight());
        float half = size / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        // The fill stops where the ring begins: with half 40 and a line width of 4 its radius is
        // 36.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, half - progressLineWidth, paint);
        // Kept at one pixel or more, so a line width of 0 still draws a thin ring and cross.
        float stroke = Math.max(progressLineWidth, 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressColor);
        // The arc's bounds are inset by half the stroke so the stroke stays inside the view: a
        // stroke of 4 in the example gives (12, 2) to (88, 78).
        bounds.set(getWidth() / 2f - half + stroke / 2f, getHeight() / 2f - half + stroke / 2f,
                getWidth() / 2f + half - stroke / 2f, getHeight() / 2f + half - stroke / 2f);
        // Integer arithmetic: progress 25 gives 90 degrees for COUNT and 270 for COUNT_BACK, while
        // 33 gives 118, truncated.
        int sweep = (progressType == ProgressType.COUNT ? progress : 100 - progress) * 360 / 100;
        // Starting at -90 puts the arc's start at the top, and positive sweeps run clockwise.
        canvas.drawArc(bounds, -90, sweep, false, paint);
        if (getText().length() == 0) {
            // Each arm reaches a fifth of the circle's size from the centre, for example 16 px for
            // a size of 80.
            float arm = size / 5f;
            canvas.drawLine(getWidth() / 2f - arm, getHeight() / 2f - arm, getWidth() / 2f + arm, getHeight() / 2f + arm, paint);
            canvas.drawLine(getWidth() / 2f + arm, getHeight() / 2f - arm, getWidth() / 2f - arm, getHeight() / 2f + arm, paint);
        }
        // Called last, so the text is drawn over the circle, ring and cross.
        super.onDraw(canvas);
    }
}
