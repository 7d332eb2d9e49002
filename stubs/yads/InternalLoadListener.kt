// Stand-in for yads.InternalLoadListener (Yandex Mobile Ads, R8-internal): the callback form of a load.
package yads

interface InternalLoadListener {
    fun onAdLoaded(ad: InternalAd)

    fun onAdFailedToLoad(error: InternalLoadError)
}
