/*
 * A frame for a native ad's media that keeps two settings. The scale type is pushed to every
 * ImageView child. The aspect ratio is used by onMeasure to derive the height from an exact width.
 * The static a feeds the ratio from a reported media size.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the media (image or video) of a native ad. The renderer puts the network's media view in
 * it, sets the media's aspect ratio and scales images with {@link #getImageScaleType()}.
 */
public class CASMediaView extends FrameLayout {
    @NonNull
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_CENTER;
    /** Width over height of the media; 0 while unknown. */
    private float aspectRatio;

    public CASMediaView(@NonNull Context context) {
        super(context);
    }

    public CASMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
        // Only the children present now are updated. An ImageView added later keeps its own scale
        // type unless this setter runs again.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                ((ImageView) getChildAt(i)).setScaleType(scaleType);
            }
        }
    }

    public void setAspectRatio(float ratio) {
        // An unchanged ratio skips the relayout, so repeated reports of the same size trigger no
        // new measure pass.
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    /** The media's size as reported (a video's width and height): sets the aspect ratio from it. */
    public static Object a(CASMediaView view, int width, int height) {
        // A zero or negative width or height leaves the ratio as it was. The null return carries
        // no value.
        if (width > 0 && height > 0) view.setAspectRatio((float) width / height);
        return null;
    }

    /**
     * With a known aspect ratio and a free height, the height follows the width: a 16:9 media
     * 320 px wide is 180 px high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an exact width with a wrap or bounded height is adjusted. An exact height, or a
        // ratio still at 0, measures as a plain frame.
        if (aspectRatio > 0f && widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            if (heightMode == MeasureSpec.AT_MOST) {
                // Under AT_MOST the parent's limit wins: a wanted height of 180 px with at most
                // 150 px allowed gives 150.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
