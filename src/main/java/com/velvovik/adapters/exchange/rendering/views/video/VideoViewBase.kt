/*
 * An abstract callback pair that a subclass implements; each call passes the view involved, with
 * the ad's details on success or the render exception on failure.
 */
package com.velvovik.adapters.exchange.rendering.views.video

import callbacks.AdDetails
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.api.rendering.NativeTemplate

/** What a video view (NativeTemplate) tells when its video creative loaded or failed. */
abstract class VideoViewBase {
    abstract fun onVideoLoaded(view: NativeTemplate, adDetails: AdDetails)

    abstract fun onVideoError(view: NativeTemplate, exception: AdRenderException)
}
