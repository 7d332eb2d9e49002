/*
 * Builds the full-screen view for an app-promotion native ad. It is a translucent black scrim
 * holding a vertical column with a header strip on top and a rounded media area below. The header
 * shows the host app's own icon and label, and any failure to look either one up is swallowed. It
 * also has an arrow button that starts disabled and is handed, along with the header, to an
 * ActionRunnable scheduled using the timeout. The media area hosts a CASNativeView sized to the
 * whole screen in dp and bound to the inherited manager. Each createView call builds a fresh view
 * tree.
 */
package com.velvovik.internal.content.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.adapters.applovin.core.ActionRunnable
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.android.R
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.sdk.nativead.CASNativeView
import com.cleversolutions.ads.AdSize

class AppPromoNativeAd(
    activity: Activity,
    mediationAd: MediationNativeAd,
    timer: Long,
    format: Int
) : NativeAdBase2(activity, mediationAd, timer, format) {

    override fun createView(): View {
        // The dp values below become pixels as dp * density + 0.5, truncated, which rounds to the
        // nearest pixel; at density 2.75, 6 dp gives 17 px.
        val metrics = context.resources.displayMetrics
        val backgroundView = FrameLayout(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        backgroundView.setBackgroundColor(Color.argb(70, 0, 0, 0))

        val contentView = LinearLayout(context)
        contentView.orientation = LinearLayout.VERTICAL
        contentView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        contentView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )

        val headerBottomMargin = (6 * metrics.density + 0.5f).toInt()
        // This is 15% of the screen width, used as the header's left inset; at 1080 px wide it is
        // 162 px.
        val btnMarginHorizontal = (metrics.widthPixels * 0.15f).toInt()

        val headerRadius = (18 * metrics.density + 0.5f).toInt().toFloat()
        val headerDrawable = GradientDrawable()
        headerDrawable.setColor(Color.argb(0xEB, 0xF5, 0xF5, 0xF5))
        // Radii are x/y pairs going clockwise from top-left, so only the left corners are rounded
        // and the right side stays square.
        headerDrawable.cornerRadii = floatArrayOf(
            headerRadius, headerRadius,
            0.0f, 0.0f, 0.0f, 0.0f,
            headerRadius, headerRadius
        )

        val headerView = LinearLayout(context)
        headerView.orientation = LinearLayout.HORIZONTAL
        headerView.gravity = Gravity.CENTER_VERTICAL
        headerView.background = headerDrawable

        val headerHorizontalMargin = (12 * metrics.density + 0.5f).toInt()
        val headerVerticalMargin = (10 * metrics.density + 0.5f).toInt()

        headerView.setPadding(
            headerHorizontalMargin,
            headerVerticalMargin,
            (4 * metrics.density + 0.5f).toInt(),
            headerVerticalMargin
        )

        val applicationInfo = context.applicationInfo
        //appIcon
        try {
            val appIcon = context.packageManager.getApplicationIcon(applicationInfo)
            val iconView = ImageView(context)
            iconView.setImageDrawable(appIcon)
            val appIconSize = (22 * metrics.density + 0.5f).toInt()
            val lp = LinearLayout.LayoutParams(appIconSize, appIconSize)
            // The gap between icon and label reuses the 10 dp vertical padding value.
            lp.rightMargin = headerVerticalMargin
            headerView.addView(iconView, lp)

        } catch (ignored: Throwable) {
        }

        //taglineView
        val appLabel = try {
            context.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Throwable) {
            ""
        }
        val labelView = TextView(context)
        labelView.text = appLabel
        labelView.setTextColor(Color.BLACK)
        labelView.textSize = 16f
        labelView.maxLines = 1
        // Zero width with weight 1 lets the label take all the width left between the icon and the
        // arrow, and maxLines keeps a long name on one line.
        headerView.addView(
            labelView,
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        )

        //openStoreBtn
        val storeBtnColor = Color.rgb(26, 115, 232)
        val btnView = ImageView(context)
        btnView.setImageResource(R.drawable.cas_ip_ic_arrow_right)
        btnView.setColorFilter(storeBtnColor, PorterDuff.Mode.SRC_IN)
        // The button starts disabled; after this point, only the runnable scheduled below receives
        // it.
        btnView.isEnabled = false
        // This is 10% of the screen width, applied as the arrow's right margin.
        val btnMarginLeft = (metrics.widthPixels * 0.1f).toInt()
        val btnSize = (26 * metrics.density + 0.5f).toInt()
        val btnParams = LinearLayout.LayoutParams(btnSize, btnSize)
        btnParams.leftMargin = (8 * metrics.density + 0.5f).toInt()
        btnParams.rightMargin = btnMarginLeft
        headerView.addView(btnView, btnParams)

        // The runnable receives the button and the header, and it is scheduled with timeout
        // narrowed to Int.
        MainThreadRunner.invokeDelay(timeout.toInt(), ActionRunnable(this, btnView, headerView, 3))

        // Width plus left margin equals the screen width, so the header ends flush with the right
        // edge; at 1080 px it is 918 px wide after a 162 px margin.
        val containerParams = LinearLayout.LayoutParams(
            metrics.widthPixels - btnMarginHorizontal,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        containerParams.setMargins(btnMarginHorizontal, 0, 0, headerBottomMargin)

        headerView.layoutParams = containerParams

        //nativeTemplateView
        val mediaContainer = GradientDrawable()
        mediaContainer.cornerRadius = (14 * metrics.density + 0.5f).toInt().toFloat()
        mediaContainer.setColor(Color.WHITE)

        val mediaRoot = FrameLayout(context)
        // Zero height with weight 1 makes the media area fill whatever height the header leaves.
        mediaRoot.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f
        )
        mediaRoot.background = mediaContainer
        // Clipping to the outline keeps the native view inside the 14 dp rounded corners of the
        // white background.
        mediaRoot.clipToOutline = true

        val nativeView = CASNativeView(context)
        // The template size is given in dp, which is pixels divided by density; 1080 px at density
        // 2.75 becomes 392.
        nativeView.setAdTemplateSize(AdSize.getInlineBanner(
            (metrics.widthPixels / metrics.density).toInt(),
            (metrics.heightPixels / metrics.density).toInt()
        ))
        nativeView.renderer.bindAd(nativeView, manager, 0)
        val nativePadding = (5 / metrics.density).toInt()
        nativeView.setPadding(nativePadding, nativePadding, nativePadding, nativePadding)

        mediaRoot.addView(
            nativeView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The header is added first, so the vertical column puts it on top and the media area
        // below it.
        contentView.addView(headerView)
        contentView.addView(mediaRoot)

        backgroundView.addView(contentView)

        return backgroundView
    }

}
