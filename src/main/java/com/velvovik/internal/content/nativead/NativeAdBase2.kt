/*
 * Shows a subclass-made view over the whole activity and takes it down on click. show adds the
 * view with addContentView and keeps it in shownView. onClick removes it and tells the manager's
 * listener that the ad closed. shownView is the only state; it answers isShowing and guards
 * onClick.
 */
package com.velvovik.internal.content.nativead

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.MediationNativeAd

/**
 * A native ad shown over the whole activity in the view the subclass makes. The subclass enables
 * its skip control after timeout ms; a click on it closes the ad.
 */
abstract class NativeAdBase2(
    @JvmField val activity: Activity,
    @JvmField val manager: MediationNativeAd,
    @JvmField val timeout: Long,
    /** The format value (AdFormat's) the ad is shown for. */
    @JvmField val format: Int
) : View.OnClickListener {

    val context: Context
        get() = activity

    private var shownView: View? = null

    abstract fun createView(): View

    /** Puts the ad's view over the activity's content. */
    fun show() {
        val view = createView()
        shownView = view
        // The subclass's own layout parameters win; without them the view fills the activity both
        // ways.
        activity.addContentView(
            view,
            view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /** Shown and not closed yet. */
    fun isShowing(): Boolean = shownView != null

    override fun onClick(v: View?) {
        // A click after the close finds shownView null and does nothing, so onAdClosed fires once
        // per show.
        val view = shownView ?: return
        shownView = null
        (view.parent as? ViewGroup)?.removeView(view)
        manager.listener?.onAdClosed(manager)
    }
}
