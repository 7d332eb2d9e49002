/*
 * Serves two flows through the same loosely typed fields, and each constructor stores different
 * types in them. Built from a `CallbackRouter`, it handles VAST loading: `parseVastResponse`
 * checks and parses each document, chains wrapper parsers, follows wrapper URLs with a
 * `VideoRequestTask` up to a depth limit, and finally passes the first and last parser to the
 * router. Built from a context and `casId`, it produces a mediation integration report: each known
 * network's adapter and SDK versions are checked, `getIntegrationInfo` derives per-format
 * readiness from the cached `MainConfig`, and ordered entries plus summary values are stored.
 * Methods cast fields to the types their flow expects, so each method only works after the
 * matching constructor.
 */
package com.velvovik.adapters.exchange.rendering.loading

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.applovin.impl.E_2
import com.bumptech.glide.e
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.api.rendering.CallbackRouter
import com.velvovik.adapters.exchange.rendering.models.internal.ResponseModel
import com.velvovik.adapters.exchange.rendering.networking.VastRequest
import com.velvovik.adapters.exchange.rendering.parser.AdResponseParserVast
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext
import com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.adapters.exchange.rendering.video.vast.VastEntry
import com.velvovik.adapters.exchange.rendering.video.vast.VastLinear
import com.velvovik.adapters.exchange.rendering.video.vast.VastMediaFile
import com.velvovik.adapters.exchange.rendering.video.vast.VastWrapperNode
import com.velvovik.adapters.exchange.rendering.video.vast.VastLinearNode
import com.velvovik.internal.integration.IntegrationComparator
import com.velvovik.internal.integration.IntegrationEntry
import com.velvovik.internal.integration.IntegrationInfo
import com.velvovik.internal.integration.PermissionInfoView
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.InvalidAdapter
import com.velvovik.internal.mediation.MediationEntry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.sdk.AdFormat
import java.lang.ref.WeakReference
import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern
import logging.ErrorLog
import app.state.MultiHandler
import imageutil.ImageUtils
import tasks.VideoRequestTask
import tracking.UrlTracker
import util.Utils
import casid.casSuffixOf

class ContentLoader {
    /**
     * Holds the `RenderContext` or the `casId` depending on the constructor. In the VAST flow it
     * starts null and receives the first parser of the chain.
     */
    var requestId: Any? = null
    /**
     * In the VAST flow this counts the documents parsed so far in the current chain and is reset
     * to 0 when the depth limit is hit.
     */
    var wrapperDepth: Int = 0
    /**
     * In the VAST flow this is the error URL template used by `trackError`. In the report flow it
     * is the summary `IntegrationInfo`.
     */
    var statusText: Any? = null
    /**
     * This is a `CallbackRouter` in the VAST flow, a list of `IntegrationEntry` in the report
     * flow, or an empty list.
     */
    val responses: Any?
    var parser: Any? = null
    /**
     * This is a `MultiHandler` that owns the running wrapper request, a plain `Context`, or a
     * `WeakReference` to one, depending on the constructor.
     */
    val contextRef: Any?
    var listener: Any? = null

    constructor(context: Context, view: RenderView, renderContext: RenderContext) {
        responses = ArrayList<Any?>()
        parser = ActivityContext(this)

        contextRef = WeakReference(context)
        listener = view
        requestId = renderContext
    }

    /**
     * Produces no return value. Each call ends either by calling `processAdResponse` on the router
     * or by starting an asynchronous wrapper request and returning without reporting anything.
     */
    fun parseVastResponse(response: String?) {
        val density = ViewIds.density
        // The pattern needs "<VAST", then whitespace, then a quoted version attribute somewhere in
        // the text. For example, `<VAST version="4.0">` matches but `<VAST>` does not. Null or
        // empty input short-circuits before the `!!` is reached.
        if (TextUtils.isEmpty(response) || !Pattern.compile("<VAST\\s.*version\\s*=\\s*[\"'].*[\"'](\\s.*|)?>").matcher(response!!)
                .find()
        ) {
            // Error 2 is reported without a tracking ping.
            val exception = AdRenderException(2)
            (responses as CallbackRouter).processAdResponse(ResponseModel(exception))
            return
        }
        // The depth is incremented before parsing, so a document that fails to parse still counts
        // toward the limit.
        wrapperDepth++
        val vastParser: AdResponseParserVast = try {
            AdResponseParserVast(response!!)
        } catch (exception: AdRenderException) {
            ExchangeLogger.error(
                "zx",
                "AdResponseParserVast creation failed: ${Log.getStackTraceString(exception)}"
            )
            // The error URL pinged here comes from an earlier document in the chain; on the first
            // document `statusText` may still be null, and then nothing is sent.
            trackError(2)
            (responses as CallbackRouter).processAdResponse(ResponseModel(exception))
            return
        }

        // The first parser of a chain stays in `requestId`. Each later one is linked as the
        // previous parser's `wrappedParser`, so the chain can be walked from the root.
        if (requestId == null) {
            ExchangeLogger.log(2, "zx", "Initial VAST Request")
            requestId = vastParser
        } else {
            ExchangeLogger.log(2, "zx", "Unwrapping VAST Wrapper")
            (parser as AdResponseParserVast).wrappedParser = vastParser
        }
        parser = vastParser

        var request: VastRequest? = null
        try {
            // Any failure here, such as an empty ads list or a missing linear or media file, is
            // swallowed. `statusText` then keeps its previous value, and an empty value never
            // overwrites it.
            val ad: VastEntry? = (vastParser.vast.ads as ArrayList<*>).get(0) as VastEntry?
            val linear: VastLinear? = ad?.linear
            val mediaFile: VastMediaFile? = linear?.mediaFile
            val errorUrl: String? = mediaFile?.value

            if (!TextUtils.isEmpty(errorUrl)) {
                statusText = errorUrl
            }
        } catch (ignored: Throwable) {
        }

        var wrapperUrl: String? = null
        // This reads `parser`, which now points at the document just parsed.
        val ads: ArrayList<*>? = (parser as AdResponseParserVast).vast.ads as ArrayList<*>?
        if (ads != null) {
            val iterator: Iterator<Any> = ads.iterator() as Iterator<Any>
            while (iterator.hasNext()) {
                // The first ad whose wrapper has a non-null linear node supplies the URL; later
                // ads are ignored.
                val wrapper: VastWrapperNode? = (iterator.next() as VastEntry).wrapper
                if (wrapper != null) {
                    val node: VastLinearNode? = wrapper.linearNode as VastLinearNode?
                    if (node != null) {
                        wrapperUrl = node.value
                        break
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(wrapperUrl)) {
            // Too many nested wrappers
            if (wrapperDepth >= 5) {
                trackError(10)
                val exception = AdRenderException(10)
                (responses as CallbackRouter).processAdResponse(ResponseModel(exception))
                // The counter is reset so that the next chain on this loader starts from zero.
                wrapperDepth = 0
                return
            }

            val handler: MultiHandler = contextRef as MultiHandler
            val requestListener: AppInfoHolder = listener as AppInfoHolder
            val videoRequest: VideoRequestTask
            // Each new wrapper request is preceded by `cancelTask` on the handler, and the new
            // task is stored in `handler.target` below.
            handler.cancelTask()
            videoRequest = VideoRequestTask(requestListener)

            if (!ViewIds.isBlank(wrapperUrl)) {
                try {
                    val url = URL(wrapperUrl)
                    val newRequest = VastRequest()
                    // The fragment is dropped and the query is kept separately. `url.authority`
                    // includes any port, and `url.path` excludes the query.
                    newRequest.baseUrl = url.protocol + "://" + url.authority + url.path
                    newRequest.query = url.query
                    request = newRequest
                } catch (ignored: Exception) {
                }
            }

            // A malformed URL leaves `request` null and ends the chain with an error, but without
            // a tracking ping.
            if (request == null) {
                val exception = AdRenderException("Invalid wrapper URL: $wrapperUrl")
                (responses as CallbackRouter).processAdResponse(ResponseModel(exception))
                return
            }
            val appInfo = e.e
            var userAgent: String? = appInfo?.userAgent
            // The user agent falls back to `e.d_3` when `e.e` or its user agent is null.
            if (appInfo == null || userAgent == null) {
                userAgent = e.d_3
            }
            request!!.userAgent = userAgent
            // `wrapperUrl` is non-null here because `TextUtils.isEmpty` returned false, so the
            // method and request name are always set.
            if (wrapperUrl != null) {
                request.method = "GET"
                request.requestName = "videorequest"
            }
            // The task runs on the shared thread pool, so this call returns at once.
            handler.target = videoRequest.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                request
            )
            return
        }

        // Index 0 is the root parser and index 1 the innermost one. When a chain that began with
        // `requestId` null has only one document, both entries are the same parser.
        val parsers = arrayOf<AdResponseParserVast?>(
            requestId as AdResponseParserVast?,
            parser as AdResponseParserVast?
        )
        (responses as CallbackRouter).processAdResponse(ResponseModel(parsers))
    }

    fun getFirstResponse(): Transaction? {
        // This requires `responses` to be a list, which it is only after the first two
        // constructors.
        val list = responses as ArrayList<*>
        if (!list.isEmpty()) {
            return list.get(0) as Transaction
        }
        return null
    }

    /**
     * Returns true when `wrapperDepth` < creatives − 1. For example, with 3 creatives a depth of 1
     * gives true and a depth of 2 gives false; a missing transaction gives false.
     */
    fun hasMoreWrappers(): Boolean {
        val transaction = getFirstResponse()
        if (transaction != null) {
            val size = transaction.creatives.size
            if (wrapperDepth < size - 1) {
                return true
            }
        }
        return false
    }

    fun getIntegrationInfo(networkId: Int, adapter: MediationAdapter, isInactive: Boolean): IntegrationInfo {
        // `parser` holds the cached config in the report flow. When it is null, only status 0 or 2
        // is returned, depending on whether `AppServices` is initialized.
        val config = parser as MainConfig?
        if (config == null) {
            val status = if (AppServices.initializer.isInitialized()) 0 else 2
            return IntegrationInfo(status = status.toByte())
        }
        val formats: Array<AdFormat?> =
            arrayOf<AdFormat?>(
                AdFormat.BANNER,
                AdFormat.INTERSTITIAL,
                AdFormat.REWARDED,
                AdFormat.APP_OPEN,
                AdFormat.NATIVE
            )
        val units: Array<MediationUnit> = config.units.toTypedArray()
        // 100 marks that no unit of this network was found yet
        var readyMask = 100
        // `unitIndex` is the unit's position in `config.units` and indexes each format's floor
        // array, so those arrays run parallel to the units.
        var unitIndex = 0
        val length = units.size
        var position = 0
        while (position < length) {
            val unit = units.get(position)
            position++
            val nextIndex = unitIndex + 1
            if (unit.source.networkId == networkId) {
                // The sentinel is cleared on the first matching unit, so its bits never mix with
                // the format flags.
                if (readyMask == 100) {
                    readyMask = 0
                }
                for (formatIndex in 0..4) {
                    val format = formats[formatIndex]!!
                    val flag = 1 shl format.flagBit
                    if ((readyMask and flag) != flag) {
                        val floors: FloatArray? = config.floors[format.configIndex]
                        // A format becomes ready for the network when any of its units has a
                        // positive floor at its position. For example, for network 3 with units
                        // [net 3, net 5, net 3] and banner floors [0, 1, 2.5], only the third unit
                        // sets the banner bit.
                        if (floors != null && unitIndex < floors.size && floors[unitIndex] > 0.0f) {
                            readyMask = readyMask or flag
                        }
                    }
                }
            }
            unitIndex = nextIndex
        }
        // The order decides the outcome. An inactive adapter, or a network whose units all have
        // zero floors, is "Paused". A network with no units at all is "In progress". Error code 10
        // gives "Invalid". Otherwise the result is "Ready".
        if (isInactive || readyMask == 0) {
            return IntegrationInfo("Paused", status = 3)
        }
        if (readyMask == 100) {
            return IntegrationInfo("In progress", status = 5)
        }

        val initError = adapter.config.lastError
        if (initError != null && initError.getCode() == 10) {
            val message: String = initError.getMessage()
            return IntegrationInfo("Invalid", message, 6)
        }

        val builder = StringBuilder()
        // Ready formats are listed in the fixed order of `formats`, separated by ", ".
        for (formatIndex in 0..4) {
            val format: AdFormat = formats[formatIndex]!!
            val flag = 1 shl format.flagBit
            if ((readyMask and flag) == flag) {
                if (builder.length > 0) {
                    builder.append(", ")
                }
                builder.append(format.label)
            }
        }
        val readyFormats = builder.toString()
        return IntegrationInfo("Ready", readyFormats, 4)
    }

    /**
     * With `checkGranted`, the runtime grant is tested. Otherwise the method only checks whether
     * the package info lists the permission as requested, and a missing list or a thrown error
     * makes `granted` null.
     */
    fun checkPermission(
        permission: String,
        description: String,
        checkGranted: Boolean
    ): PermissionInfoView {
        val context = contextRef as Context
        var granted: Boolean? = false
        if (checkGranted) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true
            }
        } else {
            val services = AppServices
            val findMessage = "Find $permission"
            try {
                val requestedPermissions = Utils.getPackageInfo(4096, context).requestedPermissions
                granted = if (requestedPermissions != null) {
                    requestedPermissions.contains(permission)
                } else {
                    null
                }
            } catch (error: Throwable) {
                ErrorLog.log(error, "$findMessage ", services, 6)
                granted = null
            }
        }
        val info: IntegrationInfo
        // Null maps to status 8, granted to 1 and denied to 7.
        if (granted == null) {
            info = IntegrationInfo(
                message = "Failed to check permission",
                status = 8
            )
        } else if (granted) {
            info = IntegrationInfo("Granted", description, 1)
        } else {
            info = IntegrationInfo("Denied", description, 7)
        }
        val view = PermissionInfoView(context)
        // The title keeps the text after the last dot, so "android.permission.CAMERA" shows as
        // "CAMERA".
        val title = permission.substringAfterLast('.')
        view.titleView.setText(title)
        view.setInfo(info)
        return view
    }

    /**
     * Pings the error URL stored in `statusText` after putting `E_2.a(errorCode)` in place of the
     * "[ERRORCODE]" macro. A null or blank URL sends nothing, and any exception while sending is
     * swallowed.
     */
    fun trackError(errorCode: Int) {
        val errorUrl = statusText as String?
        if (errorUrl != null) {
            val trimmed = errorUrl.trim { it <= ' ' }
            if (trimmed.isNotEmpty()) {
                val url = trimmed.replace(
                    "[ERRORCODE]",
                    E_2.a(errorCode).toString()
                )
                try {
                    // Nothing is sent when `UrlTracker` has no instance.
                    if (UrlTracker.getInstance() != null) {
                        UrlTracker.sendUrls(ArrayList(listOf(url)))
                    }
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    fun notifyError(exception: AdRenderException) {
        // Expects the `RenderView` stored by the first constructor; a null listener is only logged
        // at level 5.
        val view = listener as RenderView?
        if (view == null) {
            ExchangeLogger.log(
                5,
                "TransactionManager",
                "Unable to notify listener. Listener is null"
            )
        } else {
            view.eventListener.onError(exception)
        }
    }

    /**
     * Builds the integration report from the known networks and the config read from the cache for
     * `casId`. The result is stored in `responses` (the entries), `statusText` (the adapter
     * summary) and `listener` (the country info).
     */
    constructor(context: Context, casId: String, wrapperDepth: Int) {
        contextRef = context
        requestId = casId
        this.wrapperDepth = wrapperDepth
        // Whatever `readCachedData` returns is later cast to `MainConfig?`; null means no config,
        // which `getIntegrationInfo` and the country line below handle.
        this.parser = ImageUtils.readCachedData(context, casSuffixOf(casId), casId)

        responses = ArrayList<IntegrationEntry?>()
        statusText = IntegrationInfo()
        val notIntegrated = ArrayList<IntegrationEntry?>()
        val failed = ArrayList<IntegrationEntry?>()

        for (entry: MediationEntry? in MediationEntry.knownNetworks) {
            if (entry == null) continue
            val requiredVersion = entry.requiredAdapterVersion
            // Networks without a required adapter version are skipped entirely and appear in no
            // list.
            if (requiredVersion == null) continue
            var adapter: MediationAdapter? = entry.getAdapter(false)
            var isInactive = false
            // When the registered adapter is `InvalidAdapter`, the class is created by reflection
            // with its no-arg constructor. Failure records "Not integrated" with status 7, and
            // success marks the adapter inactive, so its state reads "Paused".
            if (adapter === InvalidAdapter) {
                try {
                    adapter = Class.forName(entry.getAdapterClassName())
                        .getDeclaredConstructor().newInstance() as MediationAdapter
                    val adapterConfig = adapter.config
                    adapterConfig.adapterRef.reference = WeakReference(adapter)
                    adapterConfig.adapterType = entry.networkId
                } catch (ignored: Throwable) {
                    adapter = null
                }
                if (adapter == null) {
                    notIntegrated.add(
                        IntegrationEntry(
                            entry.networkName,
                            IntegrationInfo("Not integrated", status = 7)
                        )
                    )
                    continue
                }
                isInactive = true
            }

            val integrationEntry = IntegrationEntry(entry.networkName)
            // Any throw in this block, including from the adapter's version getters, sets
            // `sdkInfo` to "Not integrated" with status 8, which sends the entry to `failed`.
            try {
                val adapterVersion = adapter!!.adapterVersion
                val adapterInfo: IntegrationInfo
                if (Utils.isVersionSupported(adapterVersion, requiredVersion)) {
                    adapterInfo = IntegrationInfo(adapterVersion, status = 1)
                } else {
                    adapterInfo = IntegrationInfo(
                        adapterVersion,
                        "The Adapter is not supported, please try update version to $requiredVersion",
                        8
                    )
                }
                integrationEntry.adapterInfo = adapterInfo

                val sdkInfo: IntegrationInfo
                if (adapter == InvalidAdapter) {
                    sdkInfo = IntegrationInfo("Invalid", "", 8)
                } else {
                    adapter.getActivityClass()
                    val stateInfo =
                        getIntegrationInfo(entry.networkId, adapter, isInactive)
                    integrationEntry.stateInfo = stateInfo

                    val sdkVersion = adapter.sdkVersion
                    val minSDKVersion = adapter.minSDKVersion
                    if (Utils.isVersionSupported(sdkVersion, minSDKVersion)) {
                        val context = contextRef as Context
                        // The adapter is configured with the cached config before
                        // `getIntegrationError` is asked.
                        adapter.config.configure(parser as MainConfig?, null)
                        var integrationError = adapter.getIntegrationError(context)
                        if (integrationError == null) {
                            integrationError = null
                        }
                        sdkInfo = if (integrationError != null) IntegrationInfo(
                            sdkVersion,
                            integrationError,
                            8
                        ) else IntegrationInfo(
                            sdkVersion,
                            status = 1
                        )
                    } else {
                        sdkInfo = IntegrationInfo(
                            sdkVersion,
                            "Minimum ad network sdk version required: \n$minSDKVersion",
                            8
                        )
                    }
                }
                integrationEntry.sdkInfo = sdkInfo
            } catch (error: Throwable) {
                integrationEntry.sdkInfo = IntegrationInfo("Not integrated", status = 8)
            }
            // Status 8 in either the adapter info or the SDK info marks the entry as failed.
            if (integrationEntry.sdkInfo.status != 8.toByte() && integrationEntry.adapterInfo.status != 8.toByte()) {
                (responses as ArrayList<IntegrationEntry?>).add(integrationEntry)
            } else {
                failed.add(integrationEntry)
            }
        }

        val entries = responses as ArrayList<IntegrationEntry?>
        // The final order is: failed entries (unsorted) first, then working entries sorted with
        // comparator mode 1, then not-integrated entries sorted with mode 0.
        if (entries.size > 1) {
            entries.sortWith(IntegrationComparator(1))
        }
        entries.addAll(0, failed)
        // The summary counts only working and failed entries, because not-integrated ones are
        // added later. For example, 3 working and 2 failed give "3/5" with status 7, while no
        // working or failed entries give "0/N" over the not-integrated count with status 8.
        statusText = if (failed.isNotEmpty()) IntegrationInfo(
            (entries.size - failed.size).toString() + "/" + entries.size,
            status = 7,
            title = "Mediation adapters "
        ) else if (entries.isNotEmpty()) IntegrationInfo(
            entries.size.toString(),
            status = 1,
            title = "Mediation adapters "
        ) else IntegrationInfo(
            "0/" + notIntegrated.size,
            status = 8,
            title = "Mediation adapters "
        )
        if (notIntegrated.size > 1) {
            notIntegrated.sortWith(IntegrationComparator(0))
        }
        entries.addAll(notIntegrated)

        val config = parser as MainConfig?
        val countryCode = config?.countryCode
        // `listener` holds the country code from the config, or an empty info when the config or
        // the code is missing.
        listener = if (config == null || countryCode == null) IntegrationInfo() else IntegrationInfo(
            countryCode,
            status = 1,
            title = "Country ISO code"
        )
    }

    /**
     * Sets up the VAST flow: `requestId`, `parser` and `statusText` start null, and `wrapperDepth`
     * starts at 0. The `AppInfoHolder` becomes the listener of each wrapper `VideoRequestTask`.
     */
    constructor(router: CallbackRouter) {
        contextRef = MultiHandler(17, false)
        listener = AppInfoHolder(this)
        responses = router
    }

    companion object {
        @JvmStatic
        fun reportInvalidResponse(loader: ContentLoader, response: String) {
            ExchangeLogger.error("zx", "Invalid ad response: $response")
            loader.trackError(8)
            val exception = AdRenderException("Invalid ad response: $response")
            val model = ResponseModel(exception)
            (loader.responses as CallbackRouter).processAdResponse(model)
        }
    }
}
