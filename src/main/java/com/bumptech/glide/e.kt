/*
 * Static helpers for three jobs: binding a mediation native ad's text, icon, media and ad-choices
 * views onto a CASNativeView; Facebook share and auth support (turning photo content into
 * attachment values, building a staging-resource upload request, logging share-dialog outcomes,
 * storing and broadcasting the current authentication token); and an easing curve plus a string
 * capitaliser. g fills every text asset through j, while l, h and k each bind one view and can run
 * in any order. Instances carry only the int b, which switches hashCode and toString when it is 8.
 */
package com.bumptech.glide

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.applovin.impl.E_2
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.android.R
import com.velvovik.sdk.nativead.CASChoicesView
import com.velvovik.sdk.nativead.CASNativeView
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.facebook.B_2
import com.facebook.FacebookException
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.appevents.l_2
import com.facebook.internal.X_2
import com.facebook.internal.Y_2
import com.facebook.internal.g0_2
import com.facebook.internal.j0_2
import com.facebook.o_2
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.t_2
import com.facebook.x

import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

import kotlin.math.roundToInt

import org.json.JSONException

import views.Utils

abstract class e(@JvmField val b: Int) {

    companion object {
        @JvmField
        @Volatile
        var c_3: Boolean = true

        @JvmField
        var d_3: String? = null

        @JvmField
        var e: com.velvovik.internal.services.s_2? = null

        @JvmField
        var f: com.velvovik.adapters.exchange.nativead.a_2? = null

        // Cubic ease-in-out curve
        @JvmStatic
        fun a(t: Float, start: Float, end: Float): Float {
            // Here start acts as the total change and end as the duration: with end 4 and start
            // 10, t 1 gives progress 0.5 and 5 × 0.125 = 0.625, t 3 gives progress 1.5, adjusted
            // −0.5 and (−0.125 + 2) × 5 = 9.375, and t 4 gives exactly 10, so output climbs from 0
            // to start.
            val progress = t / (end / 2.0f)
            val diff = start / 2.0f
            if (progress < 1.0f) {
                return diff * progress * progress * progress + 0.0f
            }
            val adjustedProgress = progress - 2.0f
            return (adjustedProgress * adjustedProgress * adjustedProgress + 2.0f) * diff + 0.0f
        }

        @JvmStatic
        fun b(content: SharePhotoContent?, appCallId: UUID): ArrayList<Any?>? {
            // Null content or a null photo list returns null, while an empty list returns an empty
            // result.
            val sharePhotos: List<SharePhoto>? = content?.h
            if (sharePhotos == null) {
                return null
            }
            val imageAttachments = ArrayList<X_2>()
            for (sharePhoto in sharePhotos) {
                val bitmap: Bitmap? = sharePhoto?.c
                val imageUri: Uri? = sharePhoto?.d
                var videoAttachment: X_2? = null
                // A bitmap wins over a uri, and a photo with neither adds no attachment and no
                // entry to the result.
                if (bitmap != null) {
                    videoAttachment = Y_2.c(appCallId, bitmap)
                } else if (imageUri != null) {
                    videoAttachment = Y_2.d(appCallId, imageUri)
                }
                if (videoAttachment != null) {
                    imageAttachments.add(videoAttachment)
                }
            }
            // The result holds each attachment's d value in photo order, collected before the
            // whole attachment list is handed to Y_2.a.
            val result = ArrayList<Any?>(imageAttachments.size)
            val it: Iterator<X_2> = imageAttachments.iterator()
            while (it.hasNext()) {
                result.add(it.next().d)
            }
            Y_2.a(imageAttachments)
            return result
        }

        @JvmStatic
        fun g(assets: CASNativeView, ad: MediationNativeAd) {
            j(assets.headlineView, ad.headline)
            j(assets.bodyView, ad.body)
            j(assets.callToActionView, ad.callToAction)
            j(assets.advertiserView, ad.advertiser)
            j(assets.storeView, ad.store)
            j(assets.priceView, ad.price)
            j(assets.adLabelView, ad.adLabel)
            j(assets.reviewCountView, ad.reviewCount)
            // The star rating is bound only when its view is a TextView, rounded to one decimal:
            // 4.26 becomes 42.6, rounds to 43, and prints as "4.3"; format uses the default
            // locale, so the separator can be a comma, and a null rating hides the view through j.
            val starRatingView = assets.starRatingView
            if (starRatingView is TextView) {
                val starRatingValue = ad.starRating
                j(starRatingView, starRatingValue?.let { "%.1f".format((it.toDouble() * 10).roundToInt() / 10.0) })
            }
        }

        // Extension of the uri including the dot, or null when there is none
        @JvmStatic
        fun c(uri: Uri?): String? {
            if (uri != null) {
                val uriString = uri.toString()
                val dotIndex = uriString.lastIndexOf('.')
                if (dotIndex != -1) {
                    return uriString.substring(dotIndex)
                }
            }
            return null
        }

        @JvmStatic
        fun d(outcome: String?, message: String?) {
            val context = o_2.a()
            val logger = l_2(context, null)
            val bundle = androidx.media3.exoplayer.audio.d.d("fb_share_dialog_outcome", outcome)
            // The bundle built from the outcome only gains error_message when a message is given,
            // and the event is logged only when B_2.c() returns true.
            if (message != null) {
                bundle.putString("error_message", message)
            }
            if (B_2.c()) {
                logger.f(bundle, "fb_share_dialog_result")
            }
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun e(token: AccessToken?, imageUri: Uri, postRequest: j0_2?): t_2 {
            val filePath = imageUri.path
            // Scheme checks ignore case, so "FILE" and "Content" are accepted too.
            val isFileScheme = "file".equals(imageUri.scheme, true)
            val httpMethod = x.POST
            // A file uri sends an open read-only descriptor, and a missing file makes
            // ParcelFileDescriptor.open throw FileNotFoundException out of this method; a file uri
            // with a null path falls through to the content check and then throws.
            if (isFileScheme && filePath != null) {
                val fileToUpload = File(filePath)
                val pfd = ParcelFileDescriptor.open(
                    fileToUpload,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                val descriptor =
                    ParcelableResourceWithMimeType<ParcelFileDescriptor?>(pfd)
                val params = Bundle(1)
                params.putParcelable("file", descriptor)
                return t_2(token, "me/staging_resources", params, httpMethod, postRequest)
            } else if ("content".equals(imageUri.scheme, true)) {
                val descriptor =
                    ParcelableResourceWithMimeType<Uri>(imageUri)
                val params = Bundle(1)
                params.putParcelable("file", descriptor)
                return t_2(token, "me/staging_resources", params, httpMethod, postRequest)
            }
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

        @JvmStatic
        fun f(newResults: AuthenticationToken?) {
            // Double-checked lazy creation of the shared manager in com.facebook.i.e, locking on
            // com.facebook.i.d so only one instance is built even when threads race.
            var manager = com.facebook.i.e
            if (manager == null) {
                synchronized(com.facebook.i.d) {
                    manager = com.facebook.i.e
                    if (manager == null) {
                        val appContext = o_2.a()
                        val broadcastManager = LocalBroadcastManager.getInstance(appContext)
                        val tokenCache = com.facebook.a_2(1)
                        manager = com.facebook.i(broadcastManager, tokenCache)
                        com.facebook.i.e = manager
                    }
                }
            }
            val instance = manager!!
            val previousToken = instance.c as AuthenticationToken?
            instance.c = newResults
            val tokenCache = instance.b as com.facebook.a_2
            // A token is stored as JSON text in shared preferences, and a JSONException skips the
            // write, leaving whatever was cached before; a null token removes the cached entry and
            // then calls g0_2.c.
            if (newResults != null) {
                try {
                    tokenCache.a.edit().putString(
                        "com.facebook.AuthenticationManager.CachedAuthenticationToken",
                        newResults.c().toString()
                    ).apply()
                } catch (e: JSONException) {
                    // Ignore
                }
            } else {
                tokenCache.a.edit().remove("com.facebook.AuthenticationManager.CachedAuthenticationToken").apply()
                g0_2.c(o_2.a())
            }
            // Null to null counts as no change, and otherwise equals decides, so setting an equal
            // token again sends no broadcast.
            val hasChanged = if (previousToken == null) {
                newResults != null
            } else {
                previousToken != newResults
            }
            if (!hasChanged) {
                return
            }
            // The explicit intent carries both the old and the new token, either of which may be
            // null.
            val broadcastIntent = Intent(o_2.a(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
            broadcastIntent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
            broadcastIntent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", previousToken)
            broadcastIntent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", newResults)
            instance.a.sendBroadcast(broadcastIntent)
        }

        @JvmStatic
        fun k(assets: CASNativeView, container: FrameLayout, anchorPosition: Int, ad: MediationNativeAd) {
            var markView = assets.adChoicesView
            // The choices view is created once, added to the container and stored on the assets,
            // so later calls reuse it instead of adding another.
            if (markView == null) {
                markView = CASChoicesView(container.context)
                assets.adChoicesView = markView
                container.addView(markView)
            }
            markView.setGravity(
                when (anchorPosition) {
                    // Anchor 0 is top-left, 2 bottom-right, 3 bottom-left, and any other value,
                    // including 1, top-right.
                    0 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.BOTTOM or Gravity.RIGHT
                    3 -> Gravity.BOTTOM or Gravity.LEFT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
            )
            // Old content and click listener are cleared first so a view reused for another ad
            // keeps nothing from the previous one; when the ad gives no content view, the method
            // returns with the view emptied and its visibility unchanged.
            markView.removeAllViews()
            if (markView.hasOnClickListeners()) {
                markView.setOnClickListener(null)
            }
            val view = ad.createAdChoicesContentView(markView.context) ?: return
            // ViewGroup.addView throws IllegalStateException for a view that still has a parent,
            // hence the detach before adding.
            Utils.removeFromParent(view)
            markView.addView(view)
            markView.visibility = View.VISIBLE
        }

        @JvmStatic
        fun l(assets: CASNativeView, ad: MediationNativeAd) {
            val label: ImageView? = assets.iconView
            if (label != null) {
                // A description the caller already set is kept.
                if (label.contentDescription == null) {
                    label.contentDescription = "Ads icon"
                }
                val iconUri: Uri?
                try {
                    // Cancel an image load still pending for this view
                    val callTag = R.id.cas_image_loader_call_tag
                    val tag = label.getTag(callTag)
                    val imageTag = if (tag !is com.velvovik.internal.services.ImageLoaderCallTag) null else tag
                    if (imageTag != null) {
                        label.setTag(R.id.cas_image_loader_call_tag, null)
                        val call = imageTag.c_3
                        if (call != null) {
                            imageTag.c_3 = null
                            call.cancel()
                        }
                    }
                } catch (e: Throwable) {
                    // A failed cancel is only logged, and binding goes on.
                    E_2.w(
                        "Failed to cancel load image ",
                        e,
                        com.velvovik.internal.services.k.b,
                        6
                    )
                }
                val iconDrawable = ad.icon
                // Setting the drawable even when it is null clears any icon left from an earlier
                // bind before the uri fallback runs.
                label.setImageDrawable(iconDrawable)
                if (iconDrawable != null) {
                    label.visibility = View.VISIBLE
                } else {
                    iconUri = ad.iconUri
                    // Uri.EMPTY counts as no icon; otherwise the view is shown at once and the uri
                    // and view are handed to k.m.a.
                    if (iconUri != null && iconUri != Uri.EMPTY) {
                        label.visibility = View.VISIBLE
                        com.velvovik.internal.services.k.m.a(iconUri, label)
                    } else {
                        label.visibility = View.GONE
                    }
                }
            }
        }

        @JvmStatic
        fun h(adView: CASNativeView, ad: MediationNativeAd) {
            val target = adView.mediaView
            if (target != null) {
                target.removeAllViews()
                val adSize = adView.renderer.adSize
                // The size checks run only when the renderer knows its size; otherwise the media
                // view is created unconditionally.
                if (adSize != null) {
                    if (adSize.height >= ad.mediaContentHeightRequired) {
                        // Example: with 200 required, a height of 150 hides the media and returns,
                        // 250 leaves the layout alone, and 320 sets width to MATCH_PARENT (−1) for
                        // CENTER_CROP or WRAP_CONTENT (−2) for any other scale type.
                        if (adSize.height > 300) {
                            val layoutParams = target.layoutParams
                            if (layoutParams != null) {
                                layoutParams.width =
                                    if (target.imageScaleType == ImageView.ScaleType.CENTER_CROP) {
                                    -1
                                } else {
                                    -2
                                }
                                target.setLayoutParams(layoutParams)
                            }
                        }
                    } else {
                        target.visibility = View.GONE
                        return
                    }
                }
                val mediaView = ad.createMediaContentView(target.context)
                if (mediaView != null) {
                    Utils.removeFromParent(mediaView)
                    // The aspect ratio is applied before adding the child, and only ImageView
                    // children take the target's scale type.
                    target.setAspectRatio(ad.mediaContentAspectRatio)
                    if (mediaView is ImageView) {
                        mediaView.scaleType = target.imageScaleType
                    }
                    target.addView(mediaView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    target.visibility = View.VISIBLE
                } else {
                    target.visibility = View.GONE
                    // A null media view is reported to the ad's listener only when k.e() is true
                    // and a listener exists.
                    if (com.velvovik.internal.services.k.e()) {
                        val callback = ad.listener
                        if (callback != null) {
                            com.bumptech.glide.c.d(callback, "MediaContentView is null", 4)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun j(view: TextView?, text: String?) {
            if (view == null) {
                return
            }
            // Stale click listeners are dropped so a reused view does not keep handlers from an
            // earlier ad.
            if (view.hasOnClickListeners()) {
                view.setOnClickListener(null)
            }
            view.text = text
            // Null or empty text hides the view with GONE so it takes no layout space.
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun i(string: String?): String {
            if (string.isNullOrEmpty()) {
                return ""
            }
            val firstChar = string[0]
            // "abc" becomes "Abc", while "Abc" and strings starting with a non-letter such as "1x"
            // come back unchanged.
            return if (firstChar.isUpperCase()) string else firstChar.uppercaseChar().toString() + string.substring(1)
        }
    }

    override fun hashCode(): Int {
        return when (b) {
            // With b 8 the hash follows the class name, so all instances of the same subclass
            // share one hash.
            8 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (b) {
            // With b 8 the subclass must be named, since simpleName is null for anonymous classes
            // and !! then throws.
            8 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
