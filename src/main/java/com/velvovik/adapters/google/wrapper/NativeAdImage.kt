/*
 * Returns exactly what it was built with, either of which may be null, and always reports scale
 * 1.0 regardless of the image's density.
 */
package com.velvovik.adapters.google.wrapper

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd

/** A native ad's icon as Google's mapper takes it: the drawable and/or its address, at scale 1. */
class NativeAdImage(
    private val drawable: Drawable?,
    private val uri: Uri?
) : NativeAd.Image() {

    override fun getDrawable(): Drawable? = drawable

    override fun getUri(): Uri? = uri

    override fun getScale(): Double = 1.0
}
