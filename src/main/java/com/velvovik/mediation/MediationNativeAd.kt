package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvovik.internal.content.ImpressionTracker
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.sdk.nativead.NativeAssets

/**
 * A native ad a network loaded: its assets (texts, icon, media) for the app's own layout. By
 * default the media is an image, clicks on the asset views count as clicks of the ad, and its
 * impression counts once its view has been seen long enough.
 */
abstract class MediationNativeAd : BaseAd2(), View.OnClickListener {
    var headline: String? = null
    var body: String? = null
    var callToAction: String? = null
    var advertiser: String? = null

    /** The label shown as the ad's badge ("Ad"), null for none. */
    var adLabel: String? = null
    var price: String? = null

    /** The store the advertised app is in. */
    var store: String? = null
    var starRating: Double? = null
    var reviewCount: String? = null
    var icon: Drawable? = null
    var iconUri: Uri? = null
    var mediaImage: Drawable? = null
    var mediaImageUri: Uri? = null

    /** Width over height of the media, 0 when unknown. */
    var mediaContentAspectRatio = 0f
    var hasMediaContent = false
    var hasVideoContent = false
    var hasAdChoices = false

    /** The least height the media needs, 0 for none. */
    var mediaContentHeightRequired = 0

    private var clickViews: List<View> = emptyList()

    /** The AdChoices view of the network, null when it has none. */
    open fun createAdChoicesContentView(context: Context): View? = null

    /** An AdChoices icon that opens the URL, null without a URL. */
    @JvmName("createAdChoicesContentOrNull")
    fun createAdChoicesContent(context: Context, url: String?): View? {
        if (url.isNullOrEmpty()) return null
        return createAdChoicesContent(context, url)
    }

    /** An AdChoices icon that opens the URL. */
    fun createAdChoicesContent(context: Context, url: String): View {
        return ImageView(context).apply {
            setImageResource(android.R.drawable.ic_dialog_info)
            contentDescription = "AdChoices"
            setOnClickListener { com.bumptech.glide.c.j(it.context, url) }
        }
    }

    /** The media view: the media image, from the drawable or else the URI. */
    open fun createMediaContentView(context: Context): View? {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            val drawable = mediaImage
            if (drawable != null) setImageDrawable(drawable) else mediaImageUri?.let { setImageURI(it) }
        }
    }

    /** The ad is shown in the view: its asset views take the clicks, its view the impression. */
    open fun onRenderedInView(view: ViewGroup, container: ViewGroup, assets: NativeAssets, listener: AdEventListener) {
        overrideClickHandling(assets.clickableViews)
        overrideImpressionHandling(view)
    }

    open fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        clickViews.forEach { it.setOnClickListener(null) }
        clickViews = emptyList()
        impressionTracker?.close()
        impressionTracker = null
    }

    fun overrideClickHandling(views: List<View>) {
        clickViews = ArrayList(views)
        clickViews.forEach { it.setOnClickListener(this) }
    }

    fun overrideImpressionHandling(view: View) {
        impressionTracker?.close()
        impressionTracker = ImpressionTracker(view, this)
    }

    override fun onClick(view: View?) {
        listener?.onAdClicked(this)
    }
}
