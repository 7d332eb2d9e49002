// Stand-in for yads.InternalAd (Yandex Mobile Ads, R8-internal): a loaded CTV banner, bound into a view group.
package yads

import android.view.ViewGroup

interface InternalAd {
    val adUnitId: String
    val adSize: InternalAdSize

    /** Renders into [viewGroup]; null when bound, else why not. */
    fun bind(viewGroup: ViewGroup): InternalBindError?

    fun setEventListener(listener: InternalAdEventListener?)
}
