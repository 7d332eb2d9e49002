/*
 * Runs one of many background jobs, chosen by the id given at construction. Most jobs are a single
 * delegated call; the rest restore saved session state, load or refresh cached rules, models and
 * purchase data, or toggle an idle handler. Many branches share one pattern: they skip the work
 * when ErrorReporter flags the owning class or object as crashing, and otherwise run it inside a
 * try that hands any Throwable to ErrorReporter.handleThrowable with that same class or object.
 * Jobs share state only through the singletons and static fields they touch.
 */
package app.runtime

import ads.AdDetails
import android.os.Looper
import android.preference.PreferenceManager
import billing.BillingReflection
import billing.PurchaseLogger
import billing.PurchaseTracker
import com.applovin.impl.t7
import com.facebook.internal.B_2
import com.facebook.internal.G_2
import com.facebook.internal.Z_2
import com.facebook.internal.a0_2
import com.facebook.internal.z
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.inmobi.media.E3_2
import com.inmobi.media.F5
import com.vungle.ads.internal.AnalyticsClient
import common.DataHolder
import crashshield.ErrorReporter
import features.FeatureLoader
import integrity.IntegrityManager
import internal.J.N
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import protection.RulesManager
import protection.RulesStore
import sdk.ModelManager
import sdk.TaskScheduler
import session.SessionInfo
import session.SessionTracker
import yads.an0

class TaskRunner(val id: Int) : Runnable {
    override fun run() {
        when (id) {

            // Keeps one NativeIdleHandler registered on the calling thread's message queue in step
            // with the native flag. It is added when the flag is on and no handler exists, removed
            // and cleared when the flag is off, and left alone otherwise. Looper.myQueue() needs
            // the calling thread to have a Looper.
            0 -> {
                val enabled = N.MnfJQqTB()
                val current = NativeIdleHandler.instance
                if (current == null && enabled) {
                    NativeIdleHandler.instance = NativeIdleHandler()
                    Looper.myQueue().addIdleHandler(NativeIdleHandler.instance)
                } else if (current != null && !enabled) {
                    Looper.myQueue().removeIdleHandler(NativeIdleHandler.instance)
                    NativeIdleHandler.instance = null
                }
            }

            1 -> AnalyticsClient.a()
            2 -> {
                an0.m()
            }
            3 -> if (!ErrorReporter.isObjectCrashing(RulesManager::class.java)) {
                try {
                    val context = com.facebook.o_2.a()
                    val settings = com.facebook.internal.b_2.a(context)
                    // Rules are loaded only when the settings object is missing or its e flag is
                    // false.
                    if (settings == null || !settings.e) {
                        val manager = RulesManager.INSTANCE
                        if (!ErrorReporter.isObjectCrashing(manager)) {
                            try {
                                val appSettings = G_2.h(com.facebook.o_2.b(), false)
                                if (appSettings != null) {
                                    val rulesFromServer = appSettings.m
                                    // A null m field leaves the stored rules as they are.
                                    if (rulesFromServer != null) {
                                        try {
                                            // The store is cleared before parsing, so a
                                            // JSONException thrown while parsing leaves the
                                            // previous rules gone.
                                            RulesStore.rules().clear()
                                            com.velvovik.adapters.exchange.api.rendering.a_2.b(JSONObject(rulesFromServer))
                                        } catch (e: JSONException) {
                                            // Malformed rules are ignored
                                        }
                                    }
                                }
                            } catch (th: Throwable) {
                                ErrorReporter.handleThrowable(manager, th)
                            }
                        }
                        // This is set even when the inner load failed, because that failure is
                        // caught and reported first.
                        RulesManager.enabled = true
                    }
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(RulesManager::class.java, th)
                }
            }
            4 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            5 -> {
                val context = com.facebook.o_2.a()
                var purchases: ArrayList<String>? = BillingReflection.getInAppPurchases(context, PurchaseLogger.serviceObject)
                // Falls back to purchase history only when the in-app list is empty. The !! throws
                // if getInAppPurchases returned null.
                if (purchases!!.isEmpty()) {
                    val service = PurchaseLogger.serviceObject
                    var history: ArrayList<String>? = null
                    if (!ErrorReporter.isObjectCrashing(BillingReflection::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            history = if (service != null) {
                                val helper = BillingReflection.INSTANCE
                                val billingClass = helper.findClass(context, "com.android.vending.billing.IInAppBillingService")
                                // History is read only when the billing service interface and its
                                // getPurchaseHistory method can be found. Otherwise an empty list
                                // is used, as it also is when there is no service object.
                                if (billingClass != null && helper.findMethod(billingClass, "getPurchaseHistory") != null) {
                                    helper.filterPurchases(helper.getPurchaseHistory(context, service))
                                } else {
                                    empty
                                }
                            } else {
                                empty
                            }
                        } catch (th: Throwable) {
                            ErrorReporter.handleThrowable(BillingReflection::class.java, th)
                        }
                    }
                    // If the guard skipped the lookup or the lookup threw, history is still null
                    // here, and null is what gets logged.
                    purchases = history
                }
                PurchaseLogger.logPurchases(context, purchases, false)
            }
            // Logs in-app purchases with false, then subscriptions queried with the "subs" type
            // with true. The second log receives null when the query is skipped or fails.
            6 -> {
                val context = com.facebook.o_2.a()
                PurchaseLogger.logPurchases(context, BillingReflection.getInAppPurchases(context, PurchaseLogger.serviceObject), false)
                val service = PurchaseLogger.serviceObject
                var subscriptions: ArrayList<String>? = null
                if (!ErrorReporter.isObjectCrashing(BillingReflection::class.java)) {
                    try {
                        val helper = BillingReflection.INSTANCE
                        subscriptions = helper.filterPurchases(helper.queryPurchases(context, "subs", service))
                    } catch (th: Throwable) {
                        ErrorReporter.handleThrowable(BillingReflection::class.java, th)
                    }
                }
                PurchaseLogger.logPurchases(context, subscriptions, true)
            }
            // Ids 7 and 8 do the same work: they start purchase tracking under the crash guard.
            7 -> if (!ErrorReporter.isObjectCrashing(PurchaseTracker::class.java)) {
                try {
                    PurchaseTracker.INSTANCE.startTracking()
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(PurchaseTracker::class.java, th)
                }
            }
            8 -> if (!ErrorReporter.isObjectCrashing(PurchaseTracker::class.java)) {
                try {
                    PurchaseTracker.INSTANCE.startTracking()
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(PurchaseTracker::class.java, th)
                }
            }
            9 -> com.mbridge.msdk.config.component.common.util.d.d()
            // Restores the previous session from default shared preferences only while no session
            // is held. A start or end time read as 0, or a missing session id, leaves the session
            // null.
            10 -> if (SessionTracker.currentSession == null) {
                val preferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.o_2.a())
                val startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionIdStr = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                var session: SessionInfo? = null
                if (startTime != 0L && endTime != 0L && sessionIdStr != null) {
                    session = SessionInfo(startTime, endTime)
                    session.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.o_2.a())
                    var sourceInfo: DataHolder? = null
                    // Source-app info is attached only when the calling-package key exists, and
                    // openedByApplink defaults to false.
                    if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingPackage = sourcePreferences.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByApplink = sourcePreferences.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        sourceInfo = DataHolder(1, callingPackage, openedByApplink)
                    }
                    session.sourceApplicationInfo = sourceInfo
                    // restoredTime is the current clock time, while the start and end times come
                    // from storage.
                    session.restoredTime = System.currentTimeMillis()
                    session.sessionId = UUID.fromString(sessionIdStr)
                }
                SessionTracker.currentSession = session
            }
            11 -> if (!ErrorReporter.isObjectCrashing(ModelManager::class.java)) {
                try {
                    val sharedPreferences = com.facebook.o_2.a()
                        .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val stored = sharedPreferences.getString("models", null)
                    // An absent or empty stored string yields an empty JSONObject, which also
                    // makes the cache count as invalid below.
                    var models = if (stored != null && stored.length != 0) JSONObject(stored) else JSONObject()
                    val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                    val requestEnabled = z.b(com.facebook.internal.x.ModelRequest)
                    val manager = ModelManager.INSTANCE
                    var cacheValid = false
                    // The cache is reused only when model requests are enabled, the stored models
                    // are non-empty, the manager is not flagged and a timestamp exists. For
                    // example, a timestamp one day old gives 86,400,000 ms, which is under the
                    // limit, so no fetch happens.
                    if (requestEnabled && models.length() != 0 && !ErrorReporter.isObjectCrashing(manager) && requestTimestamp != 0L) {
                        try {
                            // Cached models are reused for three days
                            cacheValid = System.currentTimeMillis() - requestTimestamp < 259200000L
                        } catch (th: Throwable) {
                            ErrorReporter.handleThrowable(manager, th)
                        }
                    }
                    if (!cacheValid) {
                        // If fetching returns null, the job ends without adding models or enabling
                        // features, and the stored values stay unchanged.
                        models = manager.fetchModels() ?: return
                        sharedPreferences.edit().putString("models", models.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }
                    manager.addModels(models)
                    manager.enableFeatures()
                } catch (e: Exception) {
                    // Failures while loading models are ignored
                } catch (th: Throwable) {
                    // Ordinary Exceptions are swallowed by the earlier catch, so only Errors reach
                    // this report.
                    ErrorReporter.handleThrowable(ModelManager::class.java, th)
                }
            }
            12 -> if (!ErrorReporter.isObjectCrashing(ModelManager::class.java)) {
                try {
                    FeatureLoader.enable()
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(ModelManager::class.java, th)
                }
            }
            13 -> {
                if (!ErrorReporter.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        if (!ErrorReporter.isObjectCrashing(IntegrityManager::class.java)) {
                            try {
                                // enabled is set before the sample flag is read, so it stays true
                                // even if reading the flag throws.
                                IntegrityManager.enabled = true
                                val isOn = B_2.b(
                                    "FBSDKFeatureIntegritySample",
                                    com.facebook.o_2.b(),
                                    false
                                )
                                IntegrityManager.sampleEnabled = isOn
                            } catch (th: Throwable) {
                                ErrorReporter.handleThrowable(IntegrityManager::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        ErrorReporter.handleThrowable(ModelManager::class.java, th2)
                    }
                }
            }
            14 -> if (!ErrorReporter.isObjectCrashing(FeatureLoader::class.java)) {
                try {
                    val initialized = FeatureLoader.initialized
                    if (!initialized.get()) {
                        // The flag is set before initialize runs, so a throwing initialize is
                        // reported once and is not retried by later runs of this job.
                        initialized.set(true)
                        FeatureLoader.INSTANCE.initialize()
                    }
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(FeatureLoader::class.java, th)
                }
            }
            15 -> t7.c()
            16 -> {
                // Scheduling is skipped when k.m() returns true. The call that follows runs either
                // way.
                if (!com.velvovik.internal.services.k.m()) {
                    TaskScheduler.schedule(com.velvovik.internal.services.k.A)
                }
                com.velvovik.internal.services.k.i.m(null)
            }
            17 -> com.facebook.appevents.c.a()
            18 -> if (!ErrorReporter.isObjectCrashing(com.facebook.appevents.h::class.java)) {
                try {
                    // Clears c first, then flushes with the TIMER reason unless the flush
                    // behaviour is EXPLICIT_ONLY.
                    com.facebook.appevents.h.c = null
                    if (AdDetails.getFlushBehavior() != com.facebook.appevents.k.EXPLICIT_ONLY)
                        com.facebook.appevents.h.d(com.facebook.appevents.p_2.TIMER)
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(com.facebook.appevents.h::class.java, th)
                }
            }
            19 -> if (!ErrorReporter.isObjectCrashing(com.facebook.appevents.h::class.java)) {
                try {
                    // The current value of h.a is passed to i.R before h.a is replaced with a new
                    // instance.
                    com.facebook.appevents.i.R(com.facebook.appevents.h.a)
                    com.facebook.appevents.h.a = com.bumptech.glide.g(1)
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(com.facebook.appevents.h::class.java, th)
                }
            }
            20 -> {
                // The HashSet removes duplicate app ids, so each id is requested once even when
                // several pairs share it. If the guard skips the lookup or the lookup throws, the
                // set stays empty and nothing is requested.
                val appIDs = HashSet<String>()
                var accessTokenAppIdPairs: Set<com.facebook.appevents.b_2>? = null
                if (!ErrorReporter.isObjectCrashing(com.facebook.appevents.h::class.java)) {
                    try {
                        accessTokenAppIdPairs = com.facebook.appevents.h.a.e()
                    } catch (th: Throwable) {
                        ErrorReporter.handleThrowable(com.facebook.appevents.h::class.java, th)
                    }
                }
                for (accessTokenAppIdPair in accessTokenAppIdPairs.orEmpty())
                    appIDs.add(accessTokenAppIdPair.b)

                for (appID in appIDs)
                    G_2.h(appID, true)
            }
            21 -> {
                // The running flag is read before the guard and is reset in finally, so it returns
                // to false even when a callback throws. When the guard skips the work, the flag is
                // left as it was.
                val running = a0_2.d
                if (!ErrorReporter.isObjectCrashing(a0_2::class.java)) {
                    try {
                        try {
                            val callbacks = a0_2.b
                            val size = callbacks.size
                            // Every registered callback is called with true, in list order.
                            for (i in 0 until size) {
                                (callbacks[i] as Z_2).a(true)
                            }
                        } finally {
                            running.set(false)
                        }
                    } catch (th: Throwable) {
                        ErrorReporter.handleThrowable(a0_2::class.java, th)
                    }
                }
            }
            22 -> CrashlyticsWorker.c()
            23 -> E3_2.a()
            // Ids 24 to 28 each make one F5 call. Any id not matched above, including negative
            // values and values above 28, falls through to F5.J().
            24 -> F5.H()
            25 -> F5.F()
            26 -> F5.N()
            27 -> F5.P()
            28 -> F5.L()
            else -> F5.J()
        }
    }
}
