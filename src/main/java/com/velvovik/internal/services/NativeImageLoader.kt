/*
 * Puts native ad images into ImageViews. a sets URIs that are not http(s) directly. For http(s) it
 * enqueues an OkHttp call and stores an ImageLoaderCallTag for it on the view. It decodes the body
 * on OkHttp's callback thread and applies the bitmap on the main thread only if the view still
 * carries that same tag.
 */
package com.velvovik.internal.services

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.velvovik.sdk.android.R
import com.velvovik.sdk.base.MainThreadRunner
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Loads the images of native ads into their views: http(s) images are fetched and decoded off the
 * main thread, others (file, content, resource) are set directly. A view's pending fetch is kept as
 * its cas_image_loader_call_tag, so a later bind can cancel it.
 */
class NativeImageLoader {
    /**
     * One client is created on the first http load and shared by all later loads.
     */
    private val client by lazy { OkHttpClient() }

    fun a(uri: Uri, view: ImageView) {
        // A URI without a scheme is not http(s), so it is set directly.
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            // Clearing the tag makes any fetch still pending for this view find a different tag
            // and drop its image.
            view.setTag(R.id.cas_image_loader_call_tag, null)
            view.setImageURI(uri)
            return
        }
        val call = client.newCall(Request.Builder().url(uri.toString()).build())
        val tag = ImageLoaderCallTag(call)
        // Replacing the tag here likewise makes an earlier fetch for the same view drop its
        // result.
        view.setTag(R.id.cas_image_loader_call_tag, tag)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failed fetch still clears the tag, on the main thread where the view is
                // touched.
                MainThreadRunner.runOnMain(Runnable { finish(view, tag) })
            }

            override fun onResponse(call: Call, response: Response) {
                val bitmap = response.use {
                    // A response that is not successful, or data that cannot be decoded, leaves
                    // bitmap null; use closes the response either way.
                    if (it.isSuccessful) it.body()?.byteStream()?.let(BitmapFactory::decodeStream) else null
                }
                MainThreadRunner.runOnMain(Runnable {
                    // A view bound to another ad since then keeps its new image.
                    if (finish(view, tag) && bitmap != null) view.setImageBitmap(bitmap)
                })
            }
        })
    }

    /** Clears the view's tag when it is still this load's; false when the load was replaced. */
    private fun finish(view: ImageView, tag: ImageLoaderCallTag): Boolean {
        if (view.getTag(R.id.cas_image_loader_call_tag) !== tag) return false
        view.setTag(R.id.cas_image_loader_call_tag, null)
        tag.c_3 = null
        return true
    }
}
