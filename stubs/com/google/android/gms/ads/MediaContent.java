// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads): a native ad's main media, its aspect ratio and image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    @Nullable
    Drawable getMainImage();
}
