/*
 * Bridges ads-core types to the internal loader: requests and sizes go through
 * CtvBannerTypesConverter, loaded ads are wrapped by CoreInternalCtvConverter, and internal errors
 * are converted back. The listener-based loadAd relays callbacks, while the suspending loadAd
 * returns a sealed result. Both use the same loader and converters, and cancelLoading is forwarded
 * to that same loader.
 */
package com.yandex.ads.ctv.banner

import android.content.Context
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import yads.CtvAdLoaderEnvironment
import yads.InternalAd
import yads.InternalCtvAdLoader
import yads.InternalLoadError
import yads.InternalLoadListener
import yads.InternalLoadResult

/**
 * [CoreCtvBannerAdLoader] loads ads through [InternalCtvAdLoader] and exposes ads-core DTOs.
 *
 * Instances must be created on the Android main thread.
 */
@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvBannerAdLoader(context: Context) {
    /**
     * Created once per instance from the constructor context, with an environment built from that
     * same context.
     */
    private val internalLoader: InternalCtvAdLoader =
        InternalCtvAdLoader(
            context = context,
            environment = CtvAdLoaderEnvironment(context = context),
        )
    private val converter: CoreInternalCtvConverter = CoreInternalCtvConverter()
    private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter()

    fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize?,
        listener: CoreCtvBannerAdLoadListener,
    ) {
        // Request and size are converted before the load starts; a null adSize is handed to
        // toInternalSize as is.
        internalLoader.load(
            request = typesConverter.toInternalRequest(adRequest),
            adSize = typesConverter.toInternalSize(adSize),
            listener = object : InternalLoadListener {
                override fun onAdLoaded(ad: InternalAd) {
                    listener.onAdLoaded(converter.wrapAd(ad))
                }

                override fun onAdFailedToLoad(error: InternalLoadError) {
                    listener.onAdFailedToLoad(typesConverter.toCoreLoadError(error))
                }
            },
        )
    }

    suspend fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize?,
    ): CoreCtvBannerAdLoadResult {
        // Returns the outcome instead of calling back, so callers branch on Success or Failure
        // after resuming.
        return when (
            val result = internalLoader.loadInternal(
                request = typesConverter.toInternalRequest(adRequest),
                adSize = typesConverter.toInternalSize(adSize),
            )
        ) {
            is InternalLoadResult.Success -> {
                CoreCtvBannerAdLoadResult.Success(converter.wrapAd(result.value))
            }

            is InternalLoadResult.Failure -> {
                CoreCtvBannerAdLoadResult.Failure(typesConverter.toCoreLoadError(result.error))
            }
        }
    }

    fun cancelLoading() {
        internalLoader.cancelLoading()
    }
}
