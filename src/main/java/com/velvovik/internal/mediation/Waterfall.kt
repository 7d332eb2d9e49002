/*
 * Runs a sequential waterfall over an ordered array of MediationUnit2 and registers itself as each
 * unit's ResponseHandler. run walks from unitIndex, skipping units below the pipeline priority and
 * stopping at one priced below the floor. It then either accepts a unit with a ready ad or starts
 * loading the next unit and returns. When a unit reports back, onUnitResult advances unitIndex on
 * failure or raises the floor on success, then reposts run on the main thread. logStatus ends a
 * pass by resetting unitIndex to the end and calling finishRequest on the WaterfallController.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BidAd
import com.cleversolutions.ads.AdError
import com.velvovik.sdk.base.MainThreadRunner

class Waterfall(
    units: Array<MediationUnit2>,
    resume: Boolean
) : Runnable, ResponseHandler {

    val units = units

    var request: WaterfallController? = null
    /**
     * Because it starts at units.size, run's loop has nothing to walk until unitIndex is set
     * lower.
     */
    var unitIndex = units.size
    /**
     * -1 turns off the resume bookkeeping in run; 0 or more turns it on.
     */
    var resumeIndex = if(resume) 0 else -1

    init {
        for(i in units.indices) {
            units[i].responseHandler = this
        }
    }

    override fun onWinner(winner: MediationUnit2) {
    }

    override fun onWinnerChanged(winner: MediationUnit2, prev: MediationUnit2?) {
    }

    fun findReadyUnit(): MediationUnit2? {
        for(unit in units) {
            if (unit.getKeys()) {
                return unit
            }
        }
        return null
    }

    fun logStatus(pipeline: WaterfallController) {
        // Resetting to the end stops further walking, so any later run goes straight to the
        // end-of-loop path.
        unitIndex = units.size

        if (com.bumptech.glide.c.f(this, 2) && units.isNotEmpty()) {
            val sb = StringBuilder()
            // One symbol per unit state
            for(unit in units) {
                // Builds one character per unit: '_' for states 1 and 15, '~' for 10, '>' for 16,
                // and otherwise '+' when the unit has a usable ad, '*' when it has no error and
                // '-' when it has one.
                sb.append(when(unit.state) {
                    1 -> '_'
                    10 -> '~'
                    15 -> '_'
                    16 -> '>'
                    else -> if(unit.getKeys()) '+' else if(unit.error == null) '*' else '-'
                })
            }

            com.bumptech.glide.c.d(this, sb.toString(), 2)
        }
        pipeline.finishRequest()
    }

    override fun getUnitCount(): Int {
        return units.size
    }

    override fun getUnit(index: Int): MediationUnit2 {
        return units[index]
    }

    override fun getLogTag(): String {
        return (request?.logTag ?: "Unlinked") + " > Waterfall"
    }

    override fun run() {
        val pipeline = request ?: return
        val loadParams = pipeline.loadRequest
        if(loadParams == null) {
            com.bumptech.glide.c.d(this, "Skipped with no load params", 3)
            logStatus(pipeline)
            return
        }

        // Requests whose unitId is "Core" are exempt from the disabled check; a postponed run
        // returns without logStatus, so finishRequest is not called.
        if (loadParams.unitId != "Core" && AppServices.isDisabled(this)) {
            com.bumptech.glide.c.d(this, "Request was postponed", 2)
            return
        }

        while(unitIndex < units.size) {
            val unit = units[unitIndex]

            // Skip unit with low priority
            if (unit.data.level < pipeline.priority) {
                unitIndex++
                continue
            }

            // Stop at unit below the floor price
            val floor = pipeline.floorPrice
            val unitRequest = unit.request
            // A positive floor ends the walk at the first unit priced below it, and the pass then
            // finishes through logStatus.
            if(floor > 0.0 && unitRequest.costPerMille < floor) {
                com.bumptech.glide.c.d(this, "Skipped with floor $floor", 3)
                break
            }

            // Return if unit is loading
            if(unit.state == 10) {
                // A unit that is already loading keeps the pass waiting for its callback instead
                // of moving on.
                return
            }

            // Skip unit if need wait penalty or granted single ad
            if (unit.shouldSkip()) {
                unitIndex++
                continue
            }

            // Found ready to show Ad Unit
            if (unit.getKeys()) {
                // Destroy ad if the requested ad size changed
                if (!loadParams.isAllowed(unitRequest)) {
                    com.bumptech.glide.c.d(
                        unit,
                        "The ad will be destroyed due to a change in the requested ad size.",
                        3
                    )
                    // No break follows, so the released unit falls through and is loaded again
                    // with the new parameters.
                    unit.releaseAd()
                } else {
                    pipeline.checkLoadingRef(unit, this)
                    pipeline.tryUpdateFloorPrice(unitRequest.costPerMille)
                    // Enable recycling skipped Units in round
                    if (resumeIndex >= 0) resumeIndex = unitIndex
                    break
                }
            }

            // Start loading Unit
            unit.error = null
            unit.ad = null
            unit.state = 10
            // The order matters: parameters are copied and the unit is installed as the callback
            // before initAdapter starts the load, so results reach this unit's onAdLoaded or
            // onAdLoadFailed.
            unitRequest.copyFrom(loadParams)
            unitRequest.setLoadCallback(unit)
            unitRequest.initAdapter()

            pipeline.checkLoadingRef(unit, this)
            return
        }

        // Recycling or Stop waterfall
        if (resumeIndex >= 0 && unitIndex >= units.size) {
            // Once every unit has been walked, the resume index restarts at 0.
            resumeIndex = 0
        }

        logStatus(pipeline)
    }

    override fun onUnitResult(
        task: MediationUnit2,
        success: Boolean
    ) {
        val pipeline = request ?: return
        val nextIndex = unitIndex

        if (success) {
            val ad = task.ad

            // Example: a bid ad is released and given code 10 as critical, which blocks the unit
            // for 10 minutes in applyError. Since unitIndex is not advanced, the reposted run
            // finds the unit rejected by shouldSkip and moves past it.
            if (ad is BidAd) {
                val error = AdError(10, "Bid Ad not supported in the processing")
                if (com.bumptech.glide.c.f(task, 6)) {
                    com.bumptech.glide.c.d(task, "${ad.sourceName}: $error", 6)
                }
                task.releaseAd()
                task.applyError(error, true)
                pipeline.checkLoadingRef(task, this)
            } else {
                // On a plain success unitIndex stays put, so the reposted run revisits this unit,
                // finds getKeys true and accepts it.
                pipeline.tryUpdateFloorPrice(task.request.costPerMille)
            }
        } else {
            // Only a failure from the unit at the current index advances the walk; a result from
            // any other unit leaves it where it is.
            if (nextIndex < units.size && units[nextIndex] === task) {
                unitIndex++
                pipeline.checkLoadingRef(task, this)
            }
        }

        // run is posted rather than called, so it executes after this callback returns.
        if (nextIndex < units.size) {
            MainThreadRunner.post(this)
        }
    }
}
