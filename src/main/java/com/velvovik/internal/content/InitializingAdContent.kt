/*
 * Runs one mediation adapter's initialization and holds the ad load requests that arrive before it
 * finishes. loadWithCasId queues each request and returns this content only when an init should
 * start; startInit picks the thread and initAdapter calls the adapter's initAds. The adapter then
 * ends in handleInitSuccess or fail. handleInitSuccess starts the queued loads, after an optional
 * delay. fail fails the queued loads, keeps the error for later callers and, for codes 0 and 9,
 * posts another attempt. initState is 10 while an init is running, 2 after success and 1 after
 * failure.
 */
package com.velvovik.internal.content

import android.content.ActivityNotFoundException
import com.bumptech.glide.c
import com.velvovik.adapters.exchange.rendering.loading.ReferenceHolder
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainAdConfig
import com.velvovik.internal.main.MainAdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdapterInitContext
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.TaskDispatcher
import com.cleversolutions.ads.AdError
import java.lang.ref.WeakReference
import java.util.ArrayList
import networks.AdNetworks

class InitializingAdContent : BaseAdContent(""), AdapterInitContext, Iterable<MediationUnit> {

    @JvmField
    val adapterRef = ReferenceHolder(null as WeakReference<*>?)
    @JvmField
    var appId = ""
    @JvmField
    var loadedFormats = 0
    @JvmField
    var adapterType = 33

    @JvmField
    var pendingCallbacks: ArrayList<AdLoadRequest>? = null
    @JvmField
    var lastError: AdError? = null

    @Volatile
    @JvmField
    var initState = 1

    override val logTag: String
        get() {
            // Type 33 gets the "Main" tag; any other type uses the network's display name plus
            // "Adapter", and " > Initialization" is added while an init runs.
            val module = if (adapterType == 33) "Main"
            else AdNetworks.forId(adapterType).displayName + "Adapter"
            return androidx.collection.a_2.y(module)
                .append(if (initState == 10) " > Initialization" else "").toString()
        }

    override fun fail(error: AdError) {
        super.fail(error)
        // For type 0, a timeout is treated as success. If the adapter is still not initialized,
        // handleInitSuccess calls fail again with NOT_INITIALIZED, which takes the normal path
        // below.
        if (error == AdError.TIMEOUT && adapterType == 0) {
            // Loading of ad will resume
            handleInitSuccess()
            return
        }

        getAdapter() ?: return
        initState = 1
        // Kept so that loadWithCasId fails later callers at once instead of queuing them.
        lastError = error
        pendingCallbacks?.also { callbacks ->
            pendingCallbacks = null
            callbacks.forEach { it.fail(error) }
        }
        // Only codes 0 and 9 schedule another attempt, after 60 s and 10 s; any other code, such
        // as 10, leaves the state at 1 with the error kept.
        when (error.code) {
            0 -> {
                // Try initialize again after some time
                TaskDispatcher.postDelayed(60000, ClickRouterListener(this, 1))
            }
            9 -> {
                TaskDispatcher.postDelayed(10000, ClickRouterListener(this, 1))
            }
        }
    }

    override fun getExtra(key: String): Any? {
        // Extras of the assigned mediation unit are the fallback, which lets configure read
        // network keys such as "GameID" from the unit.
        return super.getExtra(key) ?: mediationUnit?.getExtra(key)
    }

    fun getAdapter(): MediationAdapter? = adapterRef.reference?.get() as MediationAdapter?

    override fun iterator(): Iterator<MediationUnit> {
        val mainAdapter = MainAdapterRegistry.findAdapterMediation(casId)
        val mainConfig = mainAdapter?.unitsManager?.config
        val unit = mediationUnit
        val network = unit?.source
        // The network of the assigned unit wins; adapterType is used only when there is no unit or
        // the unit has no source.
        val networkId = if (unit != null && network != null)
            network.id else adapterType
        return MediationUnitIterator(mainConfig, networkId)
    }

    fun configure(mainConfig: MainAdConfig?,
                  unit: MediationUnit?) {
        // The unit is set before the app id lookup because getExtra reads from it; once set, later
        // calls never replace it.
        if (mediationUnit == null) {
            mediationUnit = unit ?: MediationUnitIterator(mainConfig, adapterType).asSequence().firstOrNull()
        }
        if (appId.isEmpty()) {
            // Each adapter type reads its id from its own key or config field; any type, or a null
            // value, falls back to the "appid" extra and then to "". For example, type 4 with no
            // "GameID" extra uses "appid".
            appId = when (adapterType) {
                0 -> mainConfig?.primaryAppId
                1 -> getExtra("ApplicationID")?.toString()
                4 -> getExtra("GameID")?.toString()
                5 -> mainConfig?.secondaryAppId
                10 -> getExtra("AccountID")?.toString()
                28 -> getExtra("publisherId")?.toString()
                else -> null
            } ?: getExtra("appid")?.toString() ?: ""
        }
    }

    fun getAppId(): String? {
        if (appId.isNotEmpty()) {
            return appId
        }
        // A missing app id ends initialization through fail, so queued callbacks fail
        // with code 10, which is not retried.
        fail(AdError(10, "App ID not configured"))
        return null
    }

    fun isInitAllowed(): Boolean {
        return ServiceLocator.isEnabled() && ServiceLocator.level < 4
    }

    fun startInit() {
        // A lost adapter fails the queued requests directly with code 0, not through fail, so no
        // retry is posted.
        if (getAdapter() == null) {
            val error = AdError(0, "Adapter instance is lost")
            pendingCallbacks?.also { callbacks ->
                pendingCallbacks = null
                callbacks.forEach { it.fail(error) }
            }
        }
        val adapter = getAdapter() ?: return

        initState = 10
        lastError = null
        // The main adapter has its own configuration, so only the other adapters take the main
        // adapter's config.
        if (adapter !is MainAdAdapter) {
            val mainAdapter = MainAdapterRegistry.findAdapterMediation(casId)
            configure(mainAdapter?.unitsManager?.config, null)
        }

        // Some networks are initialized on the UI thread by default
        if (TaskDispatcher.isMainThread()) {
            // "in_ui_init" is given 1 for types 4, 10 and 15 and 0 otherwise. When it reads 1,
            // init runs on the main thread, either at once or posted there. Otherwise it runs in
            // the background.
            if (getInt(if (adapterType == 4 || adapterType == 10 || adapterType == 15) 1 else 0, "in_ui_init") == 1) {
                initAdapter()
            } else {
                TaskDispatcher.runInBackground(ClickRouterListener(this, 0))
            }
        } else {
            if (getInt(if (adapterType == 4 || adapterType == 10 || adapterType == 15) 1 else 0, "in_ui_init") == 1) {
                TaskDispatcher.runOnMain(ClickRouterListener(this, 0))
            } else {
                initAdapter()
            }
        }
    }

    fun handleInitSuccess() {
        val adapter = getAdapter()
        if (adapter == null) return

        if (c.f(this, 3)) c.d(this, "Successes [$elapsedTime ms]", 3)
        cancelTimeout()
        initState = 2
        lastError = null
        // The adapter's own flag decides the result. A callback that reports success while the
        // adapter is still not initialized becomes a NOT_INITIALIZED failure.
        if (!adapter.isInitialized()) {
            fail(AdError.NOT_INITIALIZED)
            return
        }

        val callbacks = pendingCallbacks
        if (callbacks != null) {
            pendingCallbacks = null
            // "after_init_ms" is given 500 for type 5, 2500 for type 24 when ServiceLocator.mode
            // is 1, and 0 otherwise. For example, type 5 starts its queued loads about 500 ms
            // after success.
            val delay = getInt(
                if (adapterType == 5) 500
                else if (adapterType == 24 && ServiceLocator.mode == 1) 2500
                else 0,
                "after_init_ms"
            )
            if (delay > 0) {
                TaskDispatcher.postDelayed(delay) {
                    callbacks.forEach { it.startLoad() }
                }
            } else {
                callbacks.forEach { it.startLoad() }
            }
        }
    }

    fun initAdapter() {
        if (getAdapter() == null) {
            val error = AdError(0, "Adapter instance is lost")
            pendingCallbacks?.also { callbacks ->
                pendingCallbacks = null
                callbacks.forEach { it.fail(error) }
            }
        }
        val adapter = getAdapter() ?: return

        initState = 10
        // Sets the start of elapsedTime, which handleInitSuccess reports.
        startTimeMillis = System.currentTimeMillis()
        if (c.f(this, 3)) c.d(this, "Begin [${adapter.getAdapterVersion()}; " +
                "${if (TaskDispatcher.isMainThread()) "UI" else "BG"}; $appId]", 3)
        try {
            adapter.initAds(this)
            // A timeout is armed only if initAds returned while still initializing, that is, if it
            // did not already end in success or fail, and only for non-main, non-"Core" adapters.
            if (initState != 10
                || adapter is MainAdAdapter
                || label.startsWith("Core")
            ) return

            // The setting is in seconds: the given 8 becomes 8000 ms. Any earlier timeout is
            // cancelled first, so only one is pending.
            val timeout = getInt(8, "init_timeout") * 1000
            cancelTimeout()
            TaskDispatcher.postDelayed(timeout, this)
        } catch (e: ActivityNotFoundException) {
            c.d(this, "Delayed to wait Activity", 3)
            val initializer = ClickRouterListener(this, 2)
            // When waitForActivity does not take the task, the attempt is posted again after 1 s
            // instead.
            if (!ServiceLocator.waitForActivity(initializer)) {
                TaskDispatcher.postDelayed(1000, initializer)
            }
        } catch (e: Throwable) {
            // A missing SDK class maps to code 10, which fail does not retry. Any other throwable
            // is wrapped with its cause.
            fail(
                if (e is NoClassDefFoundError || e is ClassNotFoundException)
                    AdError(10, "SDK Not Found")
                else ExceptionAdError("Initialize exception", e)
            )
        }
    }

    /**
     * Returns this only when the caller must start initialization. A null result means the
     * callback was already handled or an init is already running.
     */
    fun loadWithCasId(casId: String, callback: AdLoadRequest?): InitializingAdContent? {
        val adapter = getAdapter()
        if (adapter == null) {
            if (callback != null) {
                val error = AdError(0, "Weak adapter lost")
                callback.fail(error)
            }
            return null
        }
        if (adapter.isInitialized()) {
            callback?.startLoad()
            return null
        }
        // A stored failure fails the new callback at once, and the callback is not queued.
        lastError?.also { error ->
            callback?.fail(error)
            return null
        }

        if (callback != null) {
            (pendingCallbacks ?: ArrayList<AdLoadRequest>().also { pendingCallbacks = it })
                .add(callback)
        }

        // While initState is 10 the callback only waits in the queue. Otherwise casId is stored
        // for the init the caller is expected to start.
        if (initState != 10) {
            this.casId = casId
            return this
        }
        return null
    }

    fun setFormatFlag(format: AdFormat, allowDelay: Boolean) {
        // A format whose flag is already set is a no-op.
        if (loadedFormats and format.flag == format.flag) return

        when {
            // Without allowDelay, a "hybrid_flow" reading of 1 leaves the flag unset. The listed
            // adapter types give 1 and all others give 0. Otherwise the flag is ORed in, so flag 2
            // on mask 1 gives 3.
            !allowDelay && getInt(
                when (adapterType) {
                    0, 1, 3, 19, 24, 27, 10, 11, 14, 15 -> 1
                    else -> 0
                },
                "hybrid_flow"
            ) == 1 -> return
            else -> loadedFormats = loadedFormats or format.flag
        }
    }

}
