/*
 * An ad error with code 0 whose text form appends the full stack trace of the throwable that
 * caused it.
 */
package com.velvovik.internal.content

import android.util.Log
import com.cleversolutions.ads.AdError

internal class CauseAdError(
    title: String,
    private val cause: Throwable
) : AdError(0, title) {

    override fun toString(): String {
        return message + "\nCause: " + Log.getStackTraceString(cause)
    }
}
