/*
 * Measures a FrameLayout for ad media and falls back to default sizes when the parent does not fix
 * both dimensions. When both specs are EXACTLY, onMeasure passes them through unchanged. Otherwise
 * each dimension that is not EXACTLY is resolved on its own: width takes the spec size, or 100 dp
 * when that is 0, and height takes 200 dp capped by any AT_MOST limit. The resolved sizes are then
 * forced on FrameLayout's measurement as EXACTLY specs.
 */
package com.vallania.sdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A MediaView is a View designed to contain the main creative from an
 * {@link NativeAd}.
 */
public class MediaView extends FrameLayout {

    /**
     * Minimum width used when no width is provided.
     */
    private static final int MIN_WRAP_CONTENT_WIDTH_DP = 100;
    /**
     * Default height in dp, used whenever the height spec is not EXACTLY.
     */
    private static final int DEFAULT_WRAP_CONTENT_HEIGHT_DP = 200;

    public MediaView(@NonNull Context context) {
        super(context);
    }

    public MediaView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds to the nearest pixel, so 10 dp at density 1.75 gives 17.5 + 0.5 = 18. Without a
     * context it returns 0.
     */
    private int dipsToIntPixels(int dips) {
        final Context context = getContext();
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Called only for widths that are not EXACTLY. A positive AT_MOST or UNSPECIFIED size is used
     * as it is.
     */
    private int resolveWidth(int widthMeasureSpec) {

        // MediaView has no min size, respect provided width measure spec.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecSize > 0) {
            return widthSpecSize;
        }

        // If no width provided, fallback to a default fixed minimum size.
        final int minWidth = dipsToIntPixels(MIN_WRAP_CONTENT_WIDTH_DP);
        return minWidth;
    }


    private int resolveWrapContentHeight(int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        final int wrapContentHeight = dipsToIntPixels(DEFAULT_WRAP_CONTENT_HEIGHT_DP);

        // An UNSPECIFIED mode or a zero limit yields the full default height.
        if (heightSpecMode != MeasureSpec.AT_MOST || heightSpecSize <= 0) {
            return wrapContentHeight;
        }

        // At density 2 the default is 400 px, so an AT_MOST limit of 300 gives 300 and a limit of
        // 500 gives 400.
        int adjustedHeightSpecSize =
                Math.min(wrapContentHeight, heightSpecSize);
        return adjustedHeightSpecSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // True when at least one dimension is not EXACTLY. No aspect ratio is actually computed.
        boolean adhereToAspectRatio =
                widthSpecMode != MeasureSpec.EXACTLY || heightSpecMode != MeasureSpec.EXACTLY;
        if (!adhereToAspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        boolean wrapContentWidth = widthSpecMode != MeasureSpec.EXACTLY;
        boolean wrapContentHeight = heightSpecMode != MeasureSpec.EXACTLY;
        int desiredWidth =
                wrapContentWidth
                        ? resolveWidth(widthMeasureSpec)
                        : MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight =
                wrapContentHeight
                        ? resolveWrapContentHeight(heightMeasureSpec)
                        : MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth = desiredWidth;
        int finalHeight = desiredHeight;
        // Both sizes are passed as EXACTLY so that children are measured against the resolved box.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }
}
