// Stand-in for com.smarteist.autoimageslider.SliderView (smarteist autoimageslider): shows the adapter's current page with indicator dots; run() moves to the next page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import o2.n_2;
import o2.o_2;

public class SliderView extends FrameLayout implements Runnable {
    /** Handler the slide posts run on. */
    public final Handler b = new Handler(Looper.getMainLooper());
    /** Delay in ms between slides. */
    public long f = 2000;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private o_2 adapter;
    private n_2 page;
    private int position;

    public SliderView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(o_2 adapter) {
        this.adapter = adapter;
        if (page != null) removeView(page.itemView);
        page = null;
        position = 0;
        if (adapter != null && adapter.getCount() > 0) {
            page = adapter.onCreateViewHolder(this);
            addView(page.itemView);
            adapter.onBindViewHolder(page, position);
        }
        invalidate();
    }

    /** The dots are always drawn SCALE style: the current one larger. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /** Pages change without a transition. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Slides to the next page, wrapping to the first after the last. */
    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Unlike the library's SliderView, this run() does not post itself again on b after f ms,
        // so each slide needs its own post from the caller.
        if (page == null || adapter.getCount() == 0) return;
        position = (position + 1) % adapter.getCount();
        adapter.onBindViewHolder(page, position);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = page == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float gap = 12 * density;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            boolean selected = i == position;
            dotPaint.setColor(selected ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + i * gap, y, (selected ? 4.5f : 3f) * density, dotPaint);
        }
    }
}
