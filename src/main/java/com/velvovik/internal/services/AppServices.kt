/*
 * Holds one shared instance of each SDK-wide service and exposes many of them again through alias
 * properties and functions, which all return the same objects or fields. attachContext, directly
 * or through initialize, must run first. It gives the context service its application and wires
 * the IAB preference listener, and most getters that need the application throw until then. Paid
 * impression counters, load delay and test mode are plain fields, while setEnabled and isDisabled
 * together hold tasks back and replay them on the main thread.
 */
package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.cleversolutions.ads.android.CAS
import com.velvovik.adapters.exchange.nativead.PrivacyConsent
import com.velvovik.internal.consent.ConsentFlowDispatcher
import com.velvovik.internal.consent.ConsentInfo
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

    /**
     * AppInfo reads the application through the same context service, so it has nothing until
     * attachContext runs.
     */
    @JvmField
    val appInfo = AppInfo(contextService)

    @JvmField
    val adTracker = AdTracker()

    /** The same tracker, read as the registry of the ads in use. */
    val adRegistry: AdTracker
        get() = adTracker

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

    /** The IAB consent strings the app's consent platform stored. */
    @JvmField
    val privacy = ConsentInfo()

    /** The user's privacy choices the networks are told. */
    @JvmField
    val userPrivacy = PrivacyConsent()

    @JvmField
    val consentSettings = ConsentSettings()

    /** Extras the app gave with CAS.buildManager().withMediationExtras(). */
    @JvmField
    val customParams = HashMap<String, String>()

    /** The framework the app is built with, in the SDK's requests ("name_version"). */
    @Volatile
    @JvmField
    var sessionTag: String? = null

    /** Bit 0: the consent flow runs on the calling thread even when it has an activity. */
    @Volatile
    @JvmField
    var settingsFlags = 0

    /** The initialization that waits for the consent flow to end, if one waits. */
    @Volatile
    @JvmField
    var initTask: Runnable? = null

    /** The source the SDK's own messages are logged for. */
    @JvmField
    val logUnit: Loggable = this

    /** Prices in logs: up to four decimals, a dot as separator. */
    @JvmField
    val priceFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))

    /**
     * This is the same DecimalFormat instance as priceFormat: 1.23456 prints as "1.2346" and 2.0
     * as "2", whatever the device locale.
     */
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

    /**
     * Holds the tasks kept back while disabled, guarded by locking the list itself; disabled is
     * flipped under the same lock, so no task can slip in between.
     */
    private val postponed = ArrayList<Runnable>()

    /** Paid impressions so far, under the name the render context counts them with. */
    var impressionCount: Int
        get() = impressionDepth
        set(value) {
            // Writes through to impressionDepth, so impressionCount and getImpDepth always agree.
            impressionDepth = value
        }

    /** Revenue of the paid impressions so far (millionths of a dollar), under another name. */
    var revenueTotal: Long
        get() = totalRevenue
        set(value) {
            // Writes through to totalRevenue, so the two names never diverge.
            totalRevenue = value
        }

    /** The services, read as the one that tells whether they are initialized. */
    val initializer: AppServices
        get() = this

    /** The initialization state under the name some classes read. */
    val level: Int
        get() = initState

    /** The same services, read as a log source. */
    val instance: AppServices
        get() = this

    val logger: Loggable
        get() = this

    val current: Loggable
        get() = this

    val consentDispatcher: ConsentFlowDispatcher
        get() = consentFlowDispatcher

    val consent: ConsentFlowDispatcher
        get() = consentFlowDispatcher

    val privacyInfo: PrivacyConsent
        get() = userPrivacy

    /** The tracker of the activity in front, read as the helper that prepares activities. */
    val activityHelper: AppContextService
        get() = contextService

    /** The application, read as the SDK's context. */
    val activityContext: ApplicationContext
        get() = ApplicationContext(contextService.getApplication())

    /** The application the services were attached to (attachContext runs before any ad). */
    val application: Application
        /**
         * Read before attachContext this throws rather than returning null, and so do
         * getApplication, applicationContext and openLink.
         */
        @JvmName("application")
        get() = contextService.getApplication() ?: throw IllegalStateException("CAS is not initialized with a context")

    /** The application, under the name the network adapters call it. */
    fun getApplication(): Application = application

    /** The context of the application, under the names the network adapters read. */
    val applicationContext: Application
        get() = application

    val contextProvider: AppContextService
        get() = contextService

    /**
     * Whether a network SDK takes the app's package name as an extra setting; the AppLovin SDK
     * here does (its settings keep any extra parameter), so no reflection is needed.
     */
    fun supportsPackageOverride(): Boolean = true

    /** Opens the URL in the app that handles it. */
    fun openLink(url: String) = com.bumptech.glide.c.j(application, url)

    /** The user's privacy choices, under the name the network adapters call them. */
    fun getPrivacyConsent(): PrivacyConsent = userPrivacy

    /** Readies the services for the activity's application and reads the device's test id. */
    fun initialize(context: Context) {
        // appInfo.attach runs once the application is in place and fills testDeviceId from the
        // context's content resolver.
        attachContext(context)
        appInfo.attach(context)
    }

    /** Takes the application from the context once; later calls keep the first. */
    fun attachContext(context: Context) {
        // The application held before the call tells whether this context brought a new one; only
        // then is the listener wired below, so repeated calls do not add it again.
        val previous = contextService.getApplication()
        contextService.attach(context)
        CAS.settings.attachContext(context)
        val app = contextService.getApplication() ?: return
        if (app !== previous) {
            // The IAB keys live in the default preferences; the listener is kept by privacy.
            val preferences = PreferenceManager.getDefaultSharedPreferences(app)
            preferences.registerOnSharedPreferenceChangeListener(privacy)
            // Existing IAB keys are replayed through the listener once, so privacy holds values
            // stored before registration and not only later changes.
            for (key in preferences.all.keys) {
                if (key.startsWith("IAB")) privacy.onSharedPreferenceChanged(preferences, key)
            }
        }
    }

    fun getPreferences(): SharedPreferences {
        val context = contextService.getContext()
        // Uses getContext, so it throws before any application is attached; this is the same file
        // ConsentSettings reads privacy_gdpr from.
        return context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
    }

    fun getLoadDelay(): Int = loadDelayMillis

    fun minDelay(): Int = loadDelayMillis

    fun isTestMode(): Boolean = testMode

    fun isDemoMode(): Boolean = testMode

    /**
     * isTestMode, isDemoMode and isTestingEnabled all read this one flag.
     */
    fun setTestMode(value: Boolean) {
        testMode = value
    }

    /**
     * The debug checks below all read CAS.settings.debugMode afresh on each call.
     */
    fun isDebugUI(): Boolean = CAS.settings.debugMode

    fun isDebugLoggingEnabled(): Boolean = isDebugUI()

    fun isDebugMode(): Boolean = isDebugUI()

    fun isLogEnabled(): Boolean = isDebugUI()

    fun isDebug(): Boolean = isDebugUI()

    fun isDebugLogEnabled(): Boolean = isDebugUI()

    /** Consent flows act as in a regulated region (test mode). */
    fun isTestingEnabled(): Boolean = testMode

    /** True once a manager's configuration is known (state 2). */
    fun isInitialized(): Boolean = initState == 2

    /**
     * The gate starts open, because disabled is false until setEnabled(false) is called.
     */
    fun isEnabled(): Boolean = !disabled

    /**
     * While the services are disabled the task is kept and runs again once they are enabled;
     * returns whether it was held back.
     */
    fun isDisabled(task: Runnable): Boolean {
        // The check and the add share one lock with setEnabled, so a task is either run by the
        // enabling call or held for it, never lost between them.
        synchronized(postponed) {
            if (!disabled) return false
            // A task held twice is stored once, so it runs once after enabling.
            if (!postponed.contains(task)) postponed.add(task)
        }
        return true
    }

    fun shouldPostpone(task: Runnable): Boolean = isDisabled(task)

    fun setEnabled(value: Boolean) {
        val tasks: List<Runnable>
        synchronized(postponed) {
            disabled = !value
            // Disabling only flips the flag and keeps anything already held.
            if (!value) return
            tasks = ArrayList(postponed)
            postponed.clear()
        }
        // Held tasks are passed to MainThreadRunner.post outside the lock, in the order they were
        // held; enabling with nothing held posts nothing.
        tasks.forEach { MainThreadRunner.post(it) }
    }

    /** Runs the task once an activity is in front; false when none can be awaited. */
    fun waitForActivity(task: Runnable): Boolean = contextService.waitForActivity(task)

    /** The same services, read by the bid requests. */
    val services: AppServices
        get() = this

    /** The user's privacy choices, as the bid requests read them. */
    @JvmField
    val privacyConsent = userPrivacy

    /**
     * Object properties initialize in declaration order, so privacy already exists when
     * ConsentStrings captures it.
     */
    private val consentStrings = ConsentStrings(privacy)

    /** The IAB consent strings (TCF, GPP, US privacy) under the names the bid requests read. */
    val consentInfo: ConsentStrings
        get() = consentStrings

    fun getPrivacyPolicy(): ConsentStrings = consentStrings

    /** The user's region, written as the geo of bid requests. */
    val geo: Region
        get() = region

    val connectionInfo: NetworkState
        get() = network

    /** The services, read as the holder of the SDK's context. */
    val contextHolder: AppServices
        get() = this

    /** The activity in front, else the application. */
    val context: Context
        get() = contextService.getContext()

    /** The user ID the bid requests send when the app's targeting options set none. */
    @Volatile
    @JvmField
    var fallbackUserId: String? = null

    fun getImpDepth(): Int = impressionDepth

    /** The time the app has spent in front; null before the SDK has an application. */
    fun getCurrentSession(): AppSession? =
        if (contextService.getApplication() != null) contextService.session else null

    fun logError(tag: String, error: Throwable) {
        // The whole stack trace goes into one message passed with Log.ERROR.
        com.bumptech.glide.c.d(this, "$tag: ${Log.getStackTraceString(error)}", Log.ERROR)
    }
}
