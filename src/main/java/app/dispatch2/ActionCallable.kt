/*
 * A Callable whose result depends on the kind code. Any kind other than 5 throws
 * IllegalArgumentException when called.
 */
package app.dispatch2

import com.velvovik.internal.mediation.WaterfallController
import java.util.concurrent.Callable

/**
 * Runs one call on target chosen by kind and returns its result. Kind 5 takes the ad of the best
 * ready unit of a format's waterfall (the higher price of the best bid and the first ready
 * waterfall unit, as the controller picks a winner), or null when no unit holds one.
 */
class ActionCallable(
    val target: Any?,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        5 -> with(target as WaterfallController) {
            val bidUnit = bidding.findBest()
            // In bidding-only mode the waterfall is never consulted, so only a bid can win.
            val waterfallUnit = if (biddingOnly) null else waterfall.findReadyUnit()
            // Ties go to the bid. If both units ask a cost per mille of 2.0, >= picks bidUnit.
            val unit = if (bidUnit != null && (waterfallUnit == null ||
                        bidUnit.request.costPerMille >= waterfallUnit.request.costPerMille)
            ) bidUnit else waterfallUnit
            // takeAd runs only on the winner, and when neither unit exists the ?. yields null.
            unit?.takeAd()
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
