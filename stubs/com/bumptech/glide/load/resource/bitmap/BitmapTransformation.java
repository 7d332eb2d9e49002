// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide): turns a decoded bitmap into the one shown.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation {
    @NonNull
    public abstract Bitmap transform(@NonNull Bitmap toTransform, int outWidth, int outHeight);
}
