/*
 * Caps the media view's measured height at a configurable maximum, leaving everything else to
 * MediaView's measuring.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.adview.MediaView;

/**
 * Media view whose measured height can be capped with {@link #setMaxHeight(int)}.
 */
public class MaximumHeightMediaView extends MediaView {

    /**
     * Zero, the default, or any negative value means no cap.
     */
    private int maxHeight;

    public MaximumHeightMediaView(@NonNull Context context) {
        super(context);
    }

    public MaximumHeightMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaximumHeightMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: maxHeight 400 with a 600 px AT_MOST spec is remeasured as 400 AT_MOST. The mode
        // is kept, so EXACTLY still forces the capped size.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight > 0 && height > maxHeight) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int constrainedHeight = MeasureSpec.makeMeasureSpec(maxHeight, mode);
            super.onMeasure(widthMeasureSpec, constrainedHeight);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int height) {
        // Takes effect at the next measure pass; no relayout is requested here.
        this.maxHeight = height;
    }
}
