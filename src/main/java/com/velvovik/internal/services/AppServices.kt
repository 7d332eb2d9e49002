package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.cleversolutions.ads.android.CAS
import com.velvovik.internal.consent.ConsentFlowDispatcher
import com.velvovik.mediation.Loggable
import com.velvovik.sdk.base.MainThreadRunner
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The SDK-wide services every manager shares: the application and the activity in front, the
 * SDK's preferences, the counters of paid impressions, the test mode and the gate that holds
 * requests back while the services are disabled. The SDK reads some of them under several names.
 */
object AppServices : Loggable {

    override val logTag: String
        get() = "CAS"

    /** The application and the activity in front. */
    @JvmField
    val contextService = AppContextService()

    /** The same tracker, read as the holder of the activity in front. */
    @JvmField
    val activityHolder = contextService

    @JvmField
    val appInfo = AppInfo()

    @JvmField
    val adTracker = AdTracker()

    @JvmField
    val deviceInfo = DeviceInfo()

    @JvmField
    val network = NetworkState()

    @JvmField
    val region = Region()

    /** Returns an interstitial to the app's foreground (app return ads). */
    @JvmField
    val scheduler = AppReturnScheduler()

    @JvmField
    val threads = MainThreadRunner

    /** Shows the consent flow the app or the builder asks for. */
    val consentFlowDispatcher = ConsentFlowDispatcher()

    /** The source the SDK's own messages are logged for. */
    @JvmField
    val logUnit: Loggable = this

    /** Prices in logs: up to four decimals, a dot as separator. */
    @JvmField
    val priceFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))

    @JvmField
    val currencyFormat = priceFormat

    /** 1 starting, 4 a second process of the app where the SDK does not run. */
    @Volatile
    @JvmField
    var initState = 1

    /** Paid impressions so far. */
    @Volatile
    @JvmField
    var impressionDepth = 0

    /** Revenue of the paid impressions so far, in millionths of a dollar. */
    @Volatile
    @JvmField
    var totalRevenue = 0L

    /** Milliseconds a load waits before it reports its result. */
    @Volatile
    @JvmField
    var loadDelayMillis = 0

    /** A mode some networks read after their initialization (1: wait before the first load). */
    @Volatile
    @JvmField
    var mode = 0

    @Volatile
    private var testMode = false

    @Volatile
    private var disabled = false

    private val postponed = ArrayList<Runnable>()

    /** The initialization state under the name some classes read. */
    val level: Int
        get() = initState

    /** Takes the application from the context once; later calls keep the first. */
    fun attachContext(context: Context) {
        contextService.attach(context)
        CAS.settings.attachContext(context)
    }

    fun getPreferences(): SharedPreferences {
        val context = contextService.getContext()
        return context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
    }

    fun getLoadDelay(): Int = loadDelayMillis

    fun minDelay(): Int = loadDelayMillis

    fun isTestMode(): Boolean = testMode

    fun isDemoMode(): Boolean = testMode

    fun setTestMode(value: Boolean) {
        testMode = value
    }

    fun isDebugUI(): Boolean = CAS.settings.debugMode

    fun isEnabled(): Boolean = !disabled

    /**
     * While the services are disabled the task is kept and runs again once they are enabled;
     * returns whether it was held back.
     */
    fun isDisabled(task: Runnable): Boolean {
        synchronized(postponed) {
            if (!disabled) return false
            if (!postponed.contains(task)) postponed.add(task)
        }
        return true
    }

    fun shouldPostpone(task: Runnable): Boolean = isDisabled(task)

    fun setEnabled(value: Boolean) {
        val tasks: List<Runnable>
        synchronized(postponed) {
            disabled = !value
            if (!value) return
            tasks = ArrayList(postponed)
            postponed.clear()
        }
        tasks.forEach { MainThreadRunner.post(it) }
    }

    /** Runs the task once an activity is in front; false when none can be awaited. */
    fun waitForActivity(task: Runnable): Boolean = contextService.waitForActivity(task)

    fun logError(tag: String, error: Throwable) {
        com.bumptech.glide.c.d(this, "$tag: ${Log.getStackTraceString(error)}", Log.ERROR)
    }
}
