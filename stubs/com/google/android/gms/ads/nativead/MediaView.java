// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads): the view a native ad's media shows in; it keeps the content and scale type it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    @Nullable
    private MediaContent mediaContent;
    @Nullable
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    /**
     * Only keeps the content; the real MediaView also displays it.
     */
    public void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setImageScaleType(@Nullable ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }
}
