/*
 * Hosts a native ad renderer's container as this layout's first child and sends every other child
 * view into that container, so views supplied by callers or XML end up inside the renderer.
 * setAdTemplateSize inflates a built-in template chosen by size into the container, fills the
 * asset fields from ids in that template and styles them. The bind calls then pass this view and
 * its assets to the renderer. Layout params set on this view are copied to the container through
 * the renderer, and each attach to a window registers the view with the renderer.
 */
package com.velvovik.sdk.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.c
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.content.nativead.NativeAdView
import com.velvovik.sdk.android.R
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdSize
import util.detachFromParent

open class CASNativeView : FrameLayout, NativeAssets {

    /**
     * Created with the view and placed as its first direct child by init; addView, removeView and
     * removeAllViews all route through its container.
     */
    internal val renderer = NativeAdView(context)

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, 0)

    init {
        // Runs after renderer is initialized and goes through the overridden addView below, where
        // the empty-children branch gives the container the renderer's layout params.
        addView(renderer.container)
    }

    /**
     * Routing rule: the first child goes directly into this layout, and later children go into the
     * container. The container itself re-enters directly with the caller's params. For example, a
     * headline inflated from XML lands inside the container, not beside it.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        when {
            child == null -> super.addView(null, index, params)
            childCount == 0 -> {
                // Android throws if a view that still has a parent is added, so the child is
                // detached first.
                child.detachFromParent()
                super.addView(child, index, renderer.createLayoutParams(layoutParams))
            }
            renderer.container === child -> super.addView(child, index, params)
            else -> {
                val container = renderer.container
                container.addView(child, params)
                // Keeps an ad choices view that already sits in the container drawn above any
                // child added after it.
                adChoicesView?.let {
                    if (it.parent === container) {
                        container.bringChildToFront(it)
                    }
                }
            }
        }
    }

    @Deprecated("This method is not available for native ad view.")
    override fun getChildCount(): Int {
        return super.getChildCount()
    }

    /**
     * Built fresh on each read in this order, with null assets dropped; media, store, price,
     * rating, review count and ad label views are not included.
     */
    override val clickableViews: ArrayList<View>
        get() = arrayOf<View?>(headlineView, advertiserView, bodyView, iconView, callToActionView)
            .filterNotNullTo(ArrayList(5))

    override var adChoicesView: CASChoicesView? = null
    override var mediaView: CASMediaView? = null
    override var headlineView: TextView? = null
    override var iconView: ImageView? = null
    override var callToActionView: Button? = null
    override var bodyView: TextView? = null
    override var advertiserView: TextView? = null
    override var storeView: TextView? = null
    override var priceView: TextView? = null
    override var reviewCountView: TextView? = null
    override var adLabelView: TextView? = null
    override var starRatingView: View? = null

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val safeRenderer = renderer
        safeRenderer.registerView(this)
        // Posted again on every attach, with a 2000 ms delay.
        MainThreadRunner.postDelayed(2000, RevenueRefreshTask(this, 11))
        if (!isHardwareAccelerated) {
            c.d(safeRenderer, "Attached to non-hardware accelerated window: some native ad views require hardware accelerated Activities to render properly.", 4)
        }
    }

    final override fun removeAllViews() {
        // Only the container's children are cleared. If the container is no longer a direct child,
        // this layout is emptied and the container is added back through addView, which detaches
        // it and gives it renderer params.
        val container = renderer.container
        container.removeAllViews()
        if (container.parent !== this) {
            container.detachFromParent()
            removeAllViewsInLayout()
            requestLayout()
            addView(container)
        }
    }

    final override fun removeView(child: View) {
        // Direct children are removed from this layout. Any other view is removed from the
        // container, except the ad choices view, which this path never removes.
        val superIndex = super.indexOfChild(child)
        if (superIndex >= 0) {
            super.removeViewAt(superIndex)
        } else {
            val container = renderer.container
            if (child !== adChoicesView) {
                container.removeView(child)
            }
        }
    }

    @MainThread
    fun setAdTemplateSize(size: AdSize) {
        val safeRenderer = renderer
        // An equal size returns early, so the template is not inflated again for the same size.
        if (safeRenderer.adSize == size) return
        safeRenderer.adSize = size

        val params = layoutParams
        val childAt = super.getChildAt(0)
        val container = safeRenderer.container
        // A first direct child other than the container also gets params derived by the renderer.
        if (childAt !== container && childAt != null) {
            childAt.setLayoutParams(safeRenderer.createLayoutParams(params))
        }
        container.setLayoutParams(safeRenderer.createLayoutParams(params))

        // Template kind by height: 3 small, 0 and 1 banner, 2 rectangle or fullscreen
        val sizeType = when {
            // Examples: height 49 gives 3, 50 gives 0, 90 gives 1 and 200 gives 2. Types 0 and 1
            // share the banner layout and differ only in text sizes set later.
            size.height < 50 -> 3
            size.height < 90 -> 0
            size.height < 200 -> 1
            else -> 2
        }

        val layout = when (sizeType) {
            3 -> R.layout.cas_native_ad_small_view
            // Example: 360x640 is taller than wide and meets 350/500, so it uses fullscreen
            // portrait. 320x480 falls short of 500 in height, and 300x250 falls short of 500 in
            // width, so both use the mrec layout.
            2 -> if (size.height >= size.width) {
                // Vertical orientation
                if (size.width >= 350 && size.height >= 500) {
                    R.layout.cas_native_ad_fullscreen_portrait
                } else {
                    R.layout.cas_native_ad_mrec_view
                }
            } else {
                // Horizontal orientation
                if (size.width >= 500 && size.height >= 350) {
                    R.layout.cas_native_ad_fullscreen_landscape
                } else {
                    R.layout.cas_native_ad_mrec_view
                }
            }
            else -> R.layout.cas_native_ad_banner_view
        }

        // Clears the previous template so only the new one is inside the container.
        removeAllViews()
        LayoutInflater.from(context).inflate(layout, container, true)
        // Inflated template fills the container.
        container.getChildAt(0)?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Ids absent from the chosen template return null, so assets left over from the previous
        // template are cleared.
        this.adChoicesView = findViewById(R.id.cas_native_ad_choices)
        this.headlineView = findViewById(R.id.cas_native_headline)
        this.bodyView = findViewById(R.id.cas_native_body)
        this.callToActionView = findViewById(R.id.cas_native_cta)
        // Tint is cleared so the solid rounded drawable shows without tinting. The radius is 20dp
        // rounded to whole pixels, e.g. density 2.0 gives 40.5, truncated to 40.
        this.callToActionView?.backgroundTintList = null
        this.callToActionView?.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(0xff4285f4.toInt())
            cornerRadius = (20 * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        }
        this.priceView = findViewById(R.id.cas_native_price)
        this.adLabelView = findViewById(R.id.cas_native_ad_badge)
        this.advertiserView = findViewById(R.id.cas_native_advertiser)
        this.storeView = findViewById(R.id.cas_native_store)
        this.iconView = findViewById(R.id.cas_native_icon)
        this.mediaView = findViewById(R.id.cas_native_media_content)
        this.starRatingView = findViewById(R.id.cas_native_rating)
        (starRatingView as? TextView)?.let {
            val star = ContextCompat.getDrawable(context, R.drawable.cas_star)
            star?.setTint(0xff4285f4.toInt())
            it.setCompoundDrawablesWithIntrinsicBounds(star, null, null, null)
        }
        this.reviewCountView = findViewById(R.id.cas_native_reviews)
        // Used only for the portrait fullscreen template, which gets a translucent rounded card.
        val backgroundView = findViewById<LinearLayout>(R.id.cas_bg_card_liner_layout)
        when (layout) {
            R.layout.cas_native_ad_fullscreen_portrait,
            R.layout.cas_native_ad_fullscreen_landscape -> {
                setBackgroundColor(0xff323232.toInt())
                if (layout == R.layout.cas_native_ad_fullscreen_portrait) {
                    backgroundView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(0x64323232)
                        cornerRadius = (18 * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                    }
                }
            }
            else -> {
                setBackgroundColor(Color.WHITE)
                adLabelView?.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.TRANSPARENT)
                    cornerRadius = (2 * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                    // About 1dp rounded to whole pixels, e.g. density 2.625 gives 3.125, truncated
                    // to 3.
                    val strokeWidth = context.resources.displayMetrics.density + 0.5f
                    setStroke(strokeWidth.toInt(), 0xff4285f4.toInt())
                }
            }
        }
        // For the small and banner templates, the media is cropped and the icon width is set to
        // the ad height in pixels.
        if (sizeType != 2) {
            mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            iconView?.let {
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                val iconParams = it.layoutParams
                iconParams.width = size.heightPixels(context)
                it.layoutParams = iconParams
            }
            val labelTextSize: Float
            // Type 1 (height 90 to 199) gets larger text; types 0 and 3 use 9sp labels.
            // TextView.textSize is in sp.
            if (sizeType == 1) {
                headlineView?.textSize = 20f
                labelTextSize = 17f
                priceView?.textSize = 17f
                bodyView?.textSize = 17f
                callToActionView?.let {
                    it.textSize = 17f
                    // 160dp in pixels, e.g. density 3.0 gives 480.5, truncated to 480.
                    it.maxWidth = (context.resources.displayMetrics.density * 160f + 0.5f).toInt()
                }
            } else {
                labelTextSize = 9f
            }
            adLabelView?.textSize = labelTextSize
            advertiserView?.textSize = labelTextSize
            storeView?.textSize = labelTextSize
            reviewCountView?.textSize = labelTextSize
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        val safeRenderer = renderer
        val childAt = super.getChildAt(0)
        val container = safeRenderer.container
        // Mirrors setAdTemplateSize: children get renderer-derived params before this view stores
        // the caller's params.
        if (childAt !== container && childAt != null) {
            childAt.setLayoutParams(safeRenderer.createLayoutParams(params))
        }
        container.setLayoutParams(safeRenderer.createLayoutParams(params))
        super.setLayoutParams(params)
    }

    @Deprecated("Renamed to bindAdContent", ReplaceWith("bindAdContent(ad)"))
    @MainThread
    fun setNativeAd(ad: NativeAdContent?) {
        renderer.bindContent(ad, this)
    }

    @Deprecated(message = "To improve performance, please call setTemplateSize()" +
            " once to create layout and setNativeAd() for each new NativeAdContent.")
    @MainThread
    fun setNativeAdTemplate(ad: NativeAdContent, adSize: AdSize) {
        // Inflation is skipped when the size has not changed, then the content is bound to the
        // current assets.
        setAdTemplateSize(adSize)
        renderer.bindContent(ad, this)
    }
}
