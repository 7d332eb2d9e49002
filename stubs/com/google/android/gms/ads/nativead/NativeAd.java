// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads): only its Image type, an image asset (drawable, uri, scale).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class NativeAd {
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        public abstract double getScale();
    }
}
