// Stand-in for yads.InternalCtvAdLoader (Yandex Mobile Ads, R8-internal): there is no ad server here, so every load answers no fill (on the main looper for the callback form).
package yads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InternalCtvAdLoader(context: Context, environment: CtvAdLoaderEnvironment) {
    private val handler = Handler(Looper.getMainLooper())

    fun load(request: InternalAdRequest, adSize: InternalAdSize?, listener: InternalLoadListener) {
        handler.post { listener.onAdFailedToLoad(noFill(request)) }
    }

    suspend fun loadInternal(request: InternalAdRequest, adSize: InternalAdSize?): InternalLoadResult =
        InternalLoadResult.Failure(noFill(request))

    fun cancelLoading() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun noFill(request: InternalAdRequest) =
        InternalLoadError(NO_FILL, "No fill", "Ad request completed successfully, but there are no ads available.", request.adUnitId)

    companion object {
        const val NO_FILL = 4
    }
}
