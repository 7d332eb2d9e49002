// Stand-in for the Yandex Mobile Ads internal ad event listener (R8-internal): impressions and clicks of a bound ad.
package yads

interface InternalAdEventListener {
    fun onImpression(rawData: String?)

    /** [failureReason] is null when the click was handled. */
    fun onClick(failureReason: String?, message: String?)
}
