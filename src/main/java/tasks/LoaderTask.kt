/*
 * Runs once for each refused unit: it drops the unit from the adapter's units manager for the
 * format, sets the loader's load mode to 3 and asks it to load that format again, so the retry no
 * longer sees the unit.
 */
package tasks

import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat

/**
 * Takes a unit that refused to load (not allowed, or cap reached) out of the loader's choice for
 * the format and loads again (mode 3, "I"), so the next unit is tried. Kind 8 is the only kind.
 */
class LoaderTask(
    private val unit: MediationUnit,
    private val mainAdapter: MainAdAdapter?,
    private val format: AdFormat,
    private val error: AdError,
    private val loader: BaseAdLoader,
    private val kind: Int
) : Runnable {
    override fun run() {
        com.bumptech.glide.c.d(loader, "${unit.getFullName()} excluded: $error", 5)
        // With no main adapter the exclusion is skipped, but the reload below still happens.
        mainAdapter?.unitsManager?.excludeUnit(format, unit)
        loader.loadMode = 3
        loader.loadAd(format)
    }
}
