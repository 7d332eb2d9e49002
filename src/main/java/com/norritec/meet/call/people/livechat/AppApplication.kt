/*
 * Runs process-wide start-up: it applies the saved language, starts Firebase messaging setup,
 * warms storage and Google Play services, schedules four daily notification jobs through
 * WorkManager, and starts chat sync once both sign-in and the offline database are ready. Ad
 * start-up is staged. A lifecycle tracker counts activity starts and stops, and resumed activities
 * schedule the CAS mediation build after an idle pass and bounded warm-up waits. The ad managers
 * start only once CAS reports success, consent is complete and the app is in the foreground. Work
 * queued through runWhenAdsReady is released at that point, and every ad step re-checks its guards
 * because it can be retried or reached by several paths.
 */
package com.norritec.meet.call.people.livechat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.util.Consumer
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.facebook.appevents.AppEventsLogger
import com.facebook.o_2
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.inmobi.media.sq
import com.norritec.meet.call.people.livechat.ads.AdConfig
import com.norritec.meet.call.people.livechat.ads.CASAppOpenManager
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager
import com.norritec.meet.call.people.livechat.ads.MetaAudienceNetworkHelper
import com.norritec.meet.call.people.livechat.ads.NativeAdPool
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager
import com.norritec.meet.call.people.livechat.customNotification.NotificationWorker
import com.norritec.meet.call.people.livechat.fcm.MyFirebaseMessagingService
import com.norritec.meet.call.people.livechat.languages.LocaleHelper
import com.norritec.meet.call.people.livechat.languages.SharedPrefManager
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUsersHelper
import com.norritec.meet.call.people.livechat.messages.utils.ChatsInboxSync
import com.norritec.meet.call.people.livechat.messages.utils.ChatsMessageSync
import com.norritec.meet.call.people.livechat.utils.CrashGuards
import com.norritec.meet.call.people.livechat.utils.FirebaseDatabaseOffline
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Implements Configuration.Provider so WorkManager can take its settings from
 * workManagerConfiguration below.
 */
class AppApplication : MultiDexApplication(), Configuration.Provider {
    /**
     * Volatile because it is written on the "auth-init" thread and read on the main thread by
     * attachAuthStateListenerSafely and onTerminate.
     */
    @Volatile
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Kept so onTerminate can remove the same listener instance that attachAuthStateListenerSafely
     * added.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    /**
     * One thread means start and stop calls from the auth listener run in the order they were
     * submitted, so a sign-out stop cannot overtake an earlier start; daemon threads do not hold
     * the process open.
     */
    private val chatSyncExecutor =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "chat-sync").apply { isDaemon = true }
        }
    /**
     * Used only by scheduleNotifications, which keeps the two-second sleep and the WorkManager
     * calls off the main thread.
     */
    private val notificationExecutor =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "notif-scheduler").apply { isDaemon = true }
        }

    // Shared presence executor for the connection listener.
    val presenceExecutor =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "presence-sync").apply { isDaemon = true }
        }

    /**
     * Both counters only grow from process start. The app counts as foreground while starts exceed
     * stops; for example, 3 starts and 2 stops means one activity is visible.
     */
    private var activityStartCount = 0
    private var activityStopCount = 0
    /**
     * Set in onActivityStarted and consumed in onActivityResumed, so the ad request waits until an
     * activity is resumed and can host it.
     */
    private var pendingAppOpenAd = false
    /**
     * Records whether the latest stop came from an activity being recreated for a configuration
     * change such as rotation, so the restart that follows is not treated as a return to the
     * foreground.
     */
    private var stoppedForConfigChange = false
    private val startTracker: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                activityStartCount++
                // Detect warm start: Application.onCreate() does NOT re-run, so if we already
                // have been stopped before (activityStopCount >= 1) this is not the first launch.
                if (activityStartCount == 1 && activityStopCount >= 1) {
                    isColdStart = false
                    Log.d("MeetoApp", "♻️ WARM START detected — guards will skip re-initialization")
                }
                // First activity started again after all activities were stopped.
                if (activityStartCount == activityStopCount + 1 && activityStopCount > 0 && !stoppedForConfigChange) {
                    // Example: one activity starts (starts 1) and is stopped by Home (stops 1);
                    // reopening gives starts 2 == 1 + 1, so an ad is flagged. If that stop was a
                    // rotation, stoppedForConfigChange is true and nothing is flagged.
                    Log.d("MeetoApp", "🔆 App foregrounded — scheduling app open ad")
                    pendingAppOpenAd = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // CAS init is scheduled once an activity is visible.
                scheduleDeferredCasInit()
                if (pendingAppOpenAd) {
                    // The flag is cleared before queuing so a second resume does not request
                    // another show; runWhenAdsReady holds the request until the ad managers are
                    // up.
                    pendingAppOpenAd = false
                    runWhenAdsReady { CASAppOpenManager.getInstance().tryShowOnForeground(activity) }
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Stored before the count changes, so the next onActivityStarted sees whether this
                // particular stop was a configuration change.
                stoppedForConfigChange = activity.isChangingConfigurations
                activityStopCount++
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }

    // SYSTEM RECOVERY — handles JobScheduler full / job queue overflow
    override val workManagerConfiguration: Configuration
        get() {
            // Shared by initialization and scheduling failures. It cancels every job and drops the
            // daily_notif_v2 flag, so scheduleNotificationsInBackground enqueues all four
            // notifications again on a later launch.
            val handler =
                Consumer<Throwable> { throwable ->
                    Log.e("WorkManager", "Scheduler/init failed — clearing JobScheduler", throwable)
                    cancelAllJobSchedulerJobs()
                    getSharedPreferences("app_prefs", MODE_PRIVATE).edit().remove("daily_notif_v2").apply()
                }
            // Caps at 20 the WorkManager jobs handed to the system scheduler at once, and logs
            // only INFO and above.
            return Configuration.Builder()
                .setMaxSchedulerLimit(20)
                .setMinimumLoggingLevel(Log.INFO)
                .setInitializationExceptionHandler(handler)
                .setSchedulingExceptionHandler(handler)
                .build()
        }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code reading AppApplication.context during the rest of start-up
        // finds it set.
        context = this
        CrashGuards.install()
        // Registered before any activity starts, so the counters begin from the first activity.
        registerActivityLifecycleCallbacks(startTracker)

        // attachBaseContext localised the base context; this applies the same saved language to
        // the application itself.
        LocaleHelper.setLocale(this, SharedPrefManager.getLanguage(this))

        // Critical path only: Firebase project + FCM (token/channel off-main-thread below).
        FirebaseApp.initializeApp(this)
        // Creates the chat notification channel before saving the token, on its own thread in
        // parallel with the rest of onCreate.
        Thread({
            MyFirebaseMessagingService.createChatChannelIfNeeded(
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager?,
            )
            MyFirebaseMessagingService.refreshAndSaveToken(this)
        }, "fcm-init").start()

        // Races with the "auth-init" thread started below. maybeStartChatSync is called from both
        // sides, so chat sync starts after whichever of database setup and sign-in finishes
        // second.
        Thread({
            initializeNonCriticalSdk()
        }).start()
        // Each warm-up returns at once; the work happens on its own thread and only in the main
        // process.
        warmUpGooglePlayServicesAsync()
        warmUpExternalAdStorageAsync()
        warmUpGoogleTransportAsync()
        // Returns immediately; the scheduling runs on notificationExecutor.
        scheduleNotifications()
        monitorFirebaseCache()

        // Fetches FirebaseAuth off the main thread, then attaches the auth listener back on the
        // main thread.
        initializeAuthAndChatSyncDeferred()
    }

    public override fun attachBaseContext(base: Context) {
        // The locale is applied before super so the application's resources resolve in the saved
        // language from the start.
        val context = updateBaseContextLocale(base)
        super.attachBaseContext(context)
        // Runs after super because it needs the attached base context.
        MultiDex.install(this)
    }

    private fun updateBaseContextLocale(context: Context): Context {
        val language = SharedPrefManager.getLanguage(context)
        return LocaleHelper.setLocale(context, language)
    }

    override fun onTerminate() {
        // Each step shares one try block, so the first exception skips the remaining cleanup and
        // is only logged.
        try {
            val listener = authStateListener
            // Either value is null when "auth-init" has not finished or the listener was never
            // attached; in that case nothing is removed.
            if (firebaseAuth != null && listener != null) {
                firebaseAuth!!.removeAuthStateListener(listener)
            }

            // Cleanup ad managers
            CASInterstitialManager.getInstance().destroy()
            CASRewardedManager.getInstance().destroy()
            CASAppOpenManager.getInstance().destroy()
            NativeAdPool.getInstance().destroy()
        } catch (e: Exception) {
            sq.D(e, StringBuilder("Cleanup error: "), "MeetoApp")
        }

        super.onTerminate()
    }

    /**
     * Returns null when the name cannot be found. Callers compare the result with packageName, so
     * null counts as "not the main process" and they skip their work.
     */
    private fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // On older releases it scans the running processes for an entry with this process's pid.
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        return info.processName
                    }
                }
            }
        }
        return null
    }

    /**
     * Schedule deferred CAS initialization on the next main-thread idle, after the
     * GMS and external storage warm-ups (bounded by a timeout) and the configured delay.
     */
    fun scheduleDeferredCasInit() {
        // Each guard stops a case: ads disabled, a schedule already pending, CAS already built, or
        // a secondary process.
        if (!AdConfig.isAdsEnabled()) return
        if (casInitScheduled) return
        if (adManager != null) return
        if (packageName != getCurrentProcessName()) return

        // Set before queuing, so the onActivityResumed calls from later activities do not queue a
        // second idle pass.
        casInitScheduled = true
        // Both values are copied now, so a later ensureCasInitializationStarted call does not
        // change a run that is already queued.
        val splashDelayMs = pendingCasInitDelayMs
        val splashGmsTimeoutMs = pendingGmsWarmupTimeoutMs

        // The idle handler runs once the main queue has no pending messages, which keeps the
        // storage step and thread start out of busy start-up work.
        Looper.myQueue().addIdleHandler {
            prepareAdSdkStorageOnMainThread()
            Thread({
                // Both waits use the same timeout, so the worst case is 3000 + 3000 ms plus the
                // 400 ms delay by default, or 1500 + 1500 ms plus 0 ms after a splash request.
                awaitGmsWarmup(splashGmsTimeoutMs)
                awaitExternalAdStorageWarmup(splashGmsTimeoutMs)
                Handler(Looper.getMainLooper()).postDelayed({
                    // Checked again because CAS may have been built while this run waited.
                    if (adManager != null) return@postDelayed
                    if (!isAppInForeground()) {
                        Log.d(TAG, "Deferring CAS init — app backgrounded")
                        // The flag is cleared so the nested call passes its guard and queues a
                        // fresh idle pass; the deferral repeats until an activity is in the
                        // foreground.
                        casInitScheduled = false
                        scheduleDeferredCasInit()
                        return@postDelayed
                    }
                    Log.d(
                        TAG,
                        "Starting CAS init (delay=${splashDelayMs}ms, " +
                            "gmsTimeout=${splashGmsTimeoutMs}ms)",
                    )
                    initializeCAS()
                }, splashDelayMs)
            }, "cas-defer").start()
            // Returning false removes the idle handler, so it runs once.
            false
        }
    }

    /**
     * The guards are repeated because this runs after delays, during which state may have changed.
     */
    private fun initializeCAS() {
        if (!AdConfig.isAdsEnabled()) {
            Log.d(TAG, "CAS skipped — ADS_ENABLED=false")
            return
        }
        if (adManager != null) {
            Log.d(TAG, "CAS already initialized — skipping (warm start)")
            return
        }
        if (packageName != getCurrentProcessName()) {
            Log.d(TAG, "Not main process — skipping CAS init")
            return
        }
        if (!isAppInForeground()) {
            Log.d(TAG, "CAS init skipped — app in background (nativePollOnce ANR guard)")
            // Clears the schedule flag and retries the whole deferral after 2000 ms.
            casInitScheduled = false
            Handler(Looper.getMainLooper()).postDelayed({ scheduleDeferredCasInit() }, 2000L)
            return
        }

        // Creates internal directories now; if the external warm-up has not finished, another
        // background attempt is started.
        prepareAdSdkStorageOnMainThread()
        if (!externalAdStoragePrepared) {
            warmUpExternalAdStorageAsync()
        }

        applyCasTestDeviceIds()
        applyAdMobDebugRequestConfiguration()
        applyCasTargetingOptions()

        val settings = CAS.settings
        settings.setDebugMode(false)
        settings.setTaggedAudience(2)

        // initializeCAS runs on the main thread, and both listeners below post their follow-up
        // work to the main looper. That work therefore runs after adManager has been assigned,
        // which tryStartAdManagers requires.
        adManager =
            CAS.buildManager()
                .withCasId(CAS_ID)
                .withTestAdMode(false)
                .withConsentFlow(
                    ConsentFlow(true)
                        .withDismissListener { status ->
                            lastConsentFlowStatus = status
                            androidx.core.app.c.B(status, "Consent flow dismissed, status: ", "MeetoApp")
                            // Dismissal is one of two ways consent is marked complete; the other
                            // is in onCasInitCompleted.
                            consentFlowCompleted = true
                            Handler(Looper.getMainLooper())
                                .post {
                                    MetaAudienceNetworkHelper.applyDataProcessingOptions()
                                    Thread({ initializeFacebookSdk() }, "fb-sdk-init").start()
                                    tryStartAdManagers()
                                }
                        },
                )
                .withCompletionListener { initialConfig -> onCasInitCompleted(initialConfig) }
                .build(this)

        Log.d("MeetoApp", "CAS initialization started (official builder)")
    }

    private fun onCasInitCompleted(initialConfig: InitialConfiguration) {
        if (initialConfig.error == null) {
            casInitSucceeded = true
            lastConsentFlowStatus = initialConfig.consentFlowStatus
            // Consent also counts as complete when the dismiss listener has not fired yet, unless
            // the reported status is 13; with 13, start-up waits for the dismiss listener.
            if (!consentFlowCompleted && initialConfig.consentFlowStatus != 13) {
                consentFlowCompleted = true
            }
            Log.d(
                "MeetoApp",
                "✅ CAS initialized${if (isColdStart) " (cold start)" else " (warm start)"}" +
                    " country=${initialConfig.countryCode}" +
                    " consentRequired=${initialConfig.isConsentRequired}" +
                    " consentStatus=${initialConfig.consentFlowStatus}" +
                    " sdk=${CAS.getSDKVersion()}",
            )
            // Posted to the main thread, where the other ad state changes happen.
            Handler(Looper.getMainLooper()).post {
                MetaAudienceNetworkHelper.applyDataProcessingOptions()
                // The Facebook SDK starts only once consent is complete; otherwise the dismiss
                // listener starts it later.
                if (consentFlowCompleted) {
                    Thread({ initializeFacebookSdk() }, "fb-sdk-init").start()
                }
                tryStartAdManagers()
            }
        } else {
            // On error casInitSucceeded stays false, so tryStartAdManagers keeps logging that it
            // is waiting and the managers do not start from this path.
            Log.e("MeetoApp", "❌ CAS init failed (SDK will retry): ${initialConfig.error}")
        }
    }

    // Defer heavy SDK initialization to background
    private fun initializeNonCriticalSdk() {
        // The steps run in order and one exception stops the rest. If FirebaseDatabaseOffline.init
        // throws, firebaseDatabaseReady stays false and chat sync never starts.
        try {
            // One-time cleanup (v4)
            performOneTimeCleanup()

            FirebaseDatabaseOffline.init(this)
            // Set before maybeStartChatSync, so a start already requested by the auth listener
            // runs now.
            firebaseDatabaseReady = true
            maybeStartChatSync()
            setupActiveUsersConnectionListener()

            // Pre-warm Room DB
            AppDatabase.getInstance(this)
        } catch (e: Exception) {
            sq.D(e, StringBuilder("Non-critical SDK init failed: "), "MeetoApp")
        }
    }

    private fun setupActiveUsersConnectionListener() {
        try {
            // ".info/connected" is the Firebase Realtime Database location that reports this
            // client's connection state; the listener fires on every change.
            FirebaseDatabase.getInstance().getReference(".info/connected")
                .addValueEventListener(
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val value = snapshot.getValue(Boolean::class.java)
                            // Only a true value is handled; disconnects are left to the
                            // onDisconnect write registered below.
                            if (value != null && value) {
                                presenceExecutor.execute {
                                    // With no signed-in user there is no presence node to write,
                                    // so the task ends.
                                    val uid = FirebaseAuth.getInstance().uid ?: return@execute
                                    val now = System.currentTimeMillis()
                                    val reference =
                                        FirebaseDatabase.getInstance().getReference("activeUsers").child(uid)
                                    reference.child("lastActive").setValue(now)
                                    // The server writes 0 when this connection drops. The write is
                                    // registered again on each reconnect, because a handler is
                                    // used up when it fires.
                                    reference.child("lastActive").onDisconnect().setValue(0L)
                                    // Stores the connect time under the per-user throttle key and
                                    // in the helper's cache, so ActiveUsersHelper sees the write
                                    // just made.
                                    getSharedPreferences("active_status_prefs", MODE_PRIVATE).edit()
                                        .putLong(ActiveUsersHelper.throttleKey(uid), now).apply()
                                    ActiveUsersHelper.updateLastActiveCache(uid, now)
                                    Log.d("MeetoApp", "activeUsers lastActive set on connect")
                                }
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            sq.o(error, StringBuilder("connected listener cancelled: "), "MeetoApp")
                        }
                    },
                )
        } catch (e: Exception) {
            sq.D(e, StringBuilder("setupActiveUsersConnectionListener failed: "), "MeetoApp")
        }
    }

    // Monitor Firebase cache free space: first check after 5 minutes, then every 30 minutes
    private fun monitorFirebaseCache() {
        val handler = Handler(Looper.getMainLooper())
        val monitorTask: Runnable =
            object : Runnable {
                override fun run() {

                    // Run cleanup check in background
                    Thread({
                        try {
                            // 52,428,800 bytes is 50 MiB of usable space; the offline cache is
                            // cleared only below that.
                            if (cacheDir.usableSpace < 52_428_800L) {
                                FirebaseDatabaseOffline.clearCache()
                            }
                        } catch (e: Exception) {
                            sq.D(e, StringBuilder("Firebase cache monitor error: "), "MeetoApp")
                        }
                        // Rescheduled after the try/catch, so an error does not end the monitor;
                        // each round posts to the main handler, which starts a new thread.
                        handler.postDelayed(this, 1_800_000L)
                    }, "firebase-cache-monitor").start()
                }
            }
        handler.postDelayed(monitorTask, 300_000L)
    }

    /**
     * The two blocks are independent, so a JobScheduler failure still lets the WorkManager cancel
     * and prune run.
     */
    private fun cancelAllJobSchedulerJobs() {
        try {
            // Cancels every job this app has registered with the system scheduler, including those
            // WorkManager created.
            val js = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler?
            js?.cancelAll()
        } catch (e: Exception) {
            sq.B(e, StringBuilder("JobScheduler.cancelAll failed: "), "WorkManager")
        }
        try {
            val wm = WorkManager.getInstance(this)
            // pruneWork follows cancelAllWork, so the newly cancelled records are removed from
            // WorkManager's database as well.
            wm.cancelAllWork()
            wm.pruneWork()
        } catch (e: Exception) {
            sq.B(e, StringBuilder("WorkManager cancel/prune failed: "), "WorkManager")
        }
    }

    /**
     * PRUNE FINISHED WORK FROM THE WORKMANAGER DB
     */
    private fun pruneOrphanedWorkManagerJobs() {
        try {
            // Removes only finished, failed or cancelled work records; queued and periodic work
            // stays.
            WorkManager.getInstance(this).pruneWork()
        } catch (e: Exception) {
            sq.B(e, StringBuilder("pruneWork failed: "), "WorkManager")
        }
    }

    // ONE-TIME CLEANUP
    private fun performOneTimeCleanup() {
        // Only the first run without job_cleanup_v4 cancels everything. It also sets the v3 flag
        // and removes daily_notif_v2, so the notification jobs cancelled here are enqueued again.
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        if (!prefs.getBoolean("job_cleanup_v4", false)) {
            Log.d("WorkManager", "Performing one-time orphaned job cleanup (v4)")
            try {
                cancelAllJobSchedulerJobs()
                prefs
                    .edit()
                    .putBoolean("job_cleanup_v4", true)
                    .putBoolean("job_cleanup_v3", true)
                    .remove("daily_notif_v2")
                    .apply()
                Log.d("WorkManager", "Orphaned WorkManager jobs removed")
            } catch (e: Exception) {
                sq.D(e, StringBuilder("Cleanup failed: "), "WorkManager")
            }
        } else {
            // Every later launch only prunes finished records.
            pruneOrphanedWorkManagerJobs()
        }
    }

    // NOTIFICATIONS — BACKGROUND + JOB QUEUE SAFE

    private fun scheduleNotifications() {
        notificationExecutor.execute { scheduleNotificationsInBackground() }
    }

    // Schedules the 4 daily notification jobs once. Runs on notificationExecutor.
    private fun scheduleNotificationsInBackground() {
        // The flag is set only after all four jobs were enqueued, so a partial failure makes the
        // next launch try all four again.
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        if (prefs.getBoolean("daily_notif_v2", false)) {
            Log.d("Notifications", "Already scheduled — skipping")
            return
        }

        try {
            // Pauses 2000 ms before touching WorkManager; an interrupt during the pause goes to
            // the InterruptedException branch.
            Thread.sleep(2000)
            pruneOrphanedWorkManagerJobs()

            // Kotlin's `and` on Boolean evaluates both sides, so all four jobs are attempted even
            // after one fails.
            var ok = true
            ok = ok and scheduleDailyNotification("morning", 9, 5)
            ok = ok and scheduleDailyNotification("night", 15, 10)
            ok = ok and scheduleDailyNotification("special", 21, 15)
            ok = ok and scheduleDailyNotification("late", 0, 5)

            if (ok) {
                prefs.edit().putBoolean("daily_notif_v2", true).apply()
                Log.d("Notifications", "All 4 notifications scheduled")
            } else {
                Log.w("Notifications", "Some notification jobs failed to schedule")
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt()
            Log.w("Notifications", "Scheduling interrupted")
        } catch (e: Exception) {
            sq.D(e, StringBuilder("Scheduling failed: "), "Notifications")
        }
    }

    /**
     * Returns true only when the work was enqueued normally; a recovered or failed enqueue gives
     * false.
     */
    private fun scheduleDailyNotification(type: String, hour: Int, minute: Int): Boolean {
        try {
            val now = Calendar.getInstance()
            val target =
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // A time already past today moves to the same time tomorrow. A target equal to
                    // now is not "before", so the delay can be 0.
                    if (before(now)) add(Calendar.DAY_OF_YEAR, 1)
                }

            // Example: at 10:00, hour 9 and minute 5 give tomorrow 09:05, a delay of 83,100,000 ms
            // (23 h 5 min).
            val initialDelay = target.timeInMillis - now.timeInMillis
            val inputData = Data.Builder().putString("type", type).build()
            val request =
                PeriodicWorkRequest.Builder(NotificationWorker::class.java, 24L, TimeUnit.HOURS)
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .addTag("daily_notifications")
                    .build()

            // Each type gets its own unique name, such as "daily_notif_morning", so the four jobs
            // do not replace each other.
            if (enqueueDailyNotificationWork("daily_notif_$type", request)) {
                Log.d("Notifications", String.format("%s → %02d:%02d daily", type, hour, minute))
                return true
            }
            return false
        } catch (e: Exception) {
            sq.D(e, StringBuilder("Failed to schedule ").append(type).append(": "), "Notifications")
        }
        return false
    }

    private fun enqueueDailyNotificationWork(
        uniqueWorkName: String,
        request: PeriodicWorkRequest,
    ): Boolean {
        val wm = WorkManager.getInstance(this)
        return try {
            // KEEP leaves existing work with the same name untouched, so calls on later launches
            // do not reset a job's timing.
            wm.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, request)
            true
        } catch (e: IllegalStateException) {
            // Only IllegalStateException leads to recovery; any other exception goes to the
            // caller's catch in scheduleDailyNotification.
            Log.e("WorkManager", "JobScheduler full for $uniqueWorkName — recovering", e)
            try {
                // Cancels all jobs and re-enqueues this one with REPLACE; the other daily jobs are
                // left cancelled until the next scheduling pass.
                cancelAllJobSchedulerJobs()
                wm.enqueueUniquePeriodicWork(
                    uniqueWorkName,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    request,
                )
                // Other daily jobs were cancelled too, so the run is not reported as complete.
                false
            } catch (recoveryError: Exception) {
                Log.e("WorkManager", "Recovery failed for $uniqueWorkName", recoveryError)
                false
            }
        }
    }

    private fun initializeFacebookSdk() {
        if (o_2.p.get()) {
            Log.d("MeetoApp", "Facebook SDK already initialized — skipping")
            return
        }
        // Returns early in secondary processes, which get the same Application.onCreate.
        if (packageName != getCurrentProcessName()) {
            Log.d("MeetoApp", "Not main process — skipping Facebook SDK init")
            return
        }
        try {
            o_2.l()
            o_2.t = true
            AppEventsLogger.activateApp(this)
            Log.d("MeetoApp", "Facebook SDK initialized (deferred)")
        } catch (e: Exception) {
            sq.D(e, StringBuilder("Facebook SDK init failed: "), "MeetoApp")
        }
    }

    /**
     * Applies Meta Audience Network advertising data processing options.
     */
    private fun applyMetaAudienceNetworkDataProcessingOptions() {
        MetaAudienceNetworkHelper.applyDataProcessingOptions()
    }

    private fun applyAdMobDebugRequestConfiguration() {
        // No-op.
    }

    private fun applyCasTestDeviceIds() {
        // No-op.
    }

    /**
     * The block sits in one try, so a failure partway keeps the options already set and only logs.
     */
    fun applyCasTargetingOptions() {
        try {
            val targetingOptions = CAS.getTargetingOptions()

            val firebaseUser = FirebaseAuth.getInstance().getCurrentUser()
            if (firebaseUser != null && firebaseUser.uid != null && !firebaseUser.uid!!.isEmpty()) {
                // The uid is never passed raw; it goes out as 64 lowercase hex characters from
                // sha256Hex.
                targetingOptions.setUserID(sha256Hex(firebaseUser.uid!!))
            }

            val userPrefManager = UserPrefManager(this)
            // Example: a stored age of "25" gives 25 and is set, while a blank value gives 0 and
            // is skipped by the range check.
            val age = resolveUserAgeYears(userPrefManager.age)
            if (age in 1..99) {
                targetingOptions.setAge(age)
            }

            val gender = userPrefManager.gender
            if (gender != null) {
                // Trims spaces and control characters and lowercases, so " Female " becomes
                // "female".
                val normalized = gender.trim { it <= ' ' }.lowercase(Locale.getDefault())
                // The male forms are checked first. "female" does not start with "male", so it
                // reaches the second branch.
                if (normalized == "male" ||
                    normalized == "m" ||
                    normalized == "man" ||
                    normalized.startsWith("male")
                ) {
                    targetingOptions.setGender(1)
                } else if (normalized == "female" ||
                    normalized == "f" ||
                    normalized == "woman" ||
                    normalized.contains("female") ||
                    normalized.startsWith("fe")
                ) {
                    targetingOptions.setGender(2)
                } else {
                    // Any other non-null value, such as "other", sends 0; a null gender sends
                    // nothing.
                    targetingOptions.setGender(0)
                }
            }
        } catch (e: Exception) {
            sq.B(e, StringBuilder("CAS targeting skipped: "), "MeetoApp")
        }
    }

    /**
     * Shows the consent form again for the given activity. It updates the stored status and the
     * Meta options, but does not change consentFlowCompleted or start ad managers.
     */
    fun showCasPrivacyOptions(activity: Activity) {
        ConsentFlow()
            .withUIContext(activity)
            .withDismissListener { status ->
                lastConsentFlowStatus = status
                Log.d("MeetoApp", "Privacy options dismissed, status: $status")
                MetaAudienceNetworkHelper.applyDataProcessingOptions()
            }
            .show()
    }

    /** Gets FirebaseAuth off the main thread, then registers the auth listener on main. */
    private fun initializeAuthAndChatSyncDeferred() {
        Thread({
            try {
                firebaseAuth = FirebaseAuth.getInstance()
                // The listener is attached on the main thread, the same thread that reads
                // authListenerRegistered.
                Handler(Looper.getMainLooper()).post { attachAuthStateListenerSafely() }
            } catch (e: Exception) {
                sq.D(e, StringBuilder("FirebaseAuth deferred init failed: "), "MeetoApp")
            }
        }, "auth-init").start()
    }

    private fun attachAuthStateListenerSafely() {
        // Returns when auth-init has not set firebaseAuth; the flag stops a second registration.
        val auth = firebaseAuth ?: return
        if (authListenerRegistered) return

        authStateListener =
            FirebaseAuth.AuthStateListener { firebaseAuth ->
                val firebaseUser = firebaseAuth.currentUser
                if (firebaseUser != null) {
                    requestChatSyncStart()
                } else {
                    // Clearing the pending flag stops a later database-ready call from starting
                    // sync for a signed-out user. The stops run on the same executor, after any
                    // start queued earlier.
                    pendingChatSyncStart = false
                    chatSyncExecutor.execute {
                        ChatsInboxSync.getInstance().stop()
                        ChatsMessageSync.getInstance().stop()
                    }
                }
            }

        authStateListener?.let {
            auth.addAuthStateListener(it)
            authListenerRegistered = true
            // Requests sync at once when a user is already signed in at registration.
            if (auth.currentUser != null) {
                requestChatSyncStart()
            }
        }
    }

    /** Queue a chat sync start; it runs once the Firebase DB is ready. */
    private fun requestChatSyncStart() {
        // Marks the request, then starts at once if the database is already ready; otherwise
        // initializeNonCriticalSdk picks it up later.
        pendingChatSyncStart = true
        maybeStartChatSync()
    }

    private fun maybeStartChatSync() {
        // Both conditions are required. The pending flag is cleared before starting, so another
        // caller that passes the check later does not start again.
        if (pendingChatSyncStart && firebaseDatabaseReady) {
            pendingChatSyncStart = false
            startChatSyncSafely()
        }
    }

    private fun startChatSyncSafely() {
        // Runs on chatSyncExecutor, so start and the stops queued on sign-out stay ordered; a
        // failure is only logged.
        chatSyncExecutor.execute {
            try {
                ChatsInboxSync.getInstance().start(this)
            } catch (e: Exception) {
                sq.D(e, StringBuilder("Chat sync start failed: "), "MeetoApp")
            }
        }
    }

    /**
     * A 32-byte digest becomes 64 lowercase hex characters. On an exception it falls back to the
     * hex of String.hashCode, at most 8 characters.
     */
    private fun sha256Hex(value: String): String =
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = digest.digest(value.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // For a negative byte, %x adds 256, so each byte always prints as two digits from
                // 00 to ff.
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        } catch (e: Exception) {
            Integer.toHexString(value.hashCode())
        }

    // True while more activities have been started than stopped.
    private fun isAppInForeground(): Boolean = activityStartCount > activityStopCount

    /** Schedules CAS init if ads are enabled; the splash screen uses shorter waits. */
    fun ensureCasInitializationStarted(isSplash: Boolean) {
        // When ads are disabled it only logs the ad configuration status and schedules nothing.
        if (!AdConfig.isAdsEnabled()) {
            AdConfig.logStatus()
            return
        }
        if (adManager != null) return
        if (packageName != getCurrentProcessName()) return
        // Splash requests set a 0 ms delay and a 1500 ms wait. Nothing resets these values, so
        // later schedules in the same process use them too.
        if (isSplash) {
            pendingCasInitDelayMs = CAS_INIT_DELAY_SPLASH_MS
            pendingGmsWarmupTimeoutMs = GMS_WARMUP_TIMEOUT_SPLASH_MS
        }
        scheduleDeferredCasInit()
    }

    /**
     * Together with adManager, these are the conditions tryStartAdManagers checks before starting
     * the ad managers.
     */
    private var casInitSucceeded = false
    private var consentFlowCompleted = false

    private var casInitScheduled = false

    /**
     * Written on the database-init thread and read from the auth listener's thread.
     */
    @Volatile
    private var firebaseDatabaseReady = false

    @Volatile
    private var pendingChatSyncStart = false

    /**
     * Defaults are 400 ms and 3000 ms until a splash request lowers them.
     */
    @Volatile
    private var pendingCasInitDelayMs: Long = CAS_INIT_DELAY_DEFAULT_MS

    @Volatile
    private var pendingGmsWarmupTimeoutMs: Long = GMS_WARMUP_TIMEOUT_DEFAULT_MS

    /**
     * Set in the finally block of warmUpGooglePlayServices, so a failed warm-up still counts as
     * finished.
     */
    @Volatile
    private var gmsWarmupComplete = false

    @Volatile
    private var adStoragePrepared = false

    /**
     * Set once the background directory pass ends, whether or not it succeeded.
     */
    @Volatile
    private var externalAdStoragePrepared = false

    private val externalAdStorageLock = Object()

    private fun warmUpGooglePlayServicesAsync() {
        if (packageName != getCurrentProcessName()) return
        Thread({ warmUpGooglePlayServices() }, "gms-warmup").start()
    }

    private fun warmUpGooglePlayServices() {
        try {
            // Throws when Google Play services is not installed; the finally block still releases
            // any waiter.
            packageManager.getApplicationInfo("com.google.android.gms", 0)
            createPackageContext("com.google.android.gms", CONTEXT_INCLUDE_CODE or CONTEXT_IGNORE_SECURITY)
            Log.d("MeetoApp", "GMS classloader pre-warmed")
        } catch (e: Exception) {
            Log.w("MeetoApp", "GMS warmup skipped: ${e.message}")
        } finally {
            // The flag is set before waiters are woken, so a waiter that re-checks sees it.
            gmsWarmupComplete = true
            synchronized(gmsWarmupLock) { gmsWarmupLock.notifyAll() }
        }
    }

    private val gmsWarmupLock = Object()

    // Waits up to timeoutMs for the GMS warm-up to finish.
    private fun awaitGmsWarmup(timeoutMs: Long) {
        // The fast check avoids the lock. The check under the lock skips the wait when the warm-up
        // finished in between.
        if (gmsWarmupComplete) return
        synchronized(gmsWarmupLock) {
            if (gmsWarmupComplete) return
            try {
                // Returns when notifyAll is called or after timeoutMs, whichever comes first.
                gmsWarmupLock.wait(timeoutMs)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun warmUpGoogleTransportAsync() {
        if (packageName != getCurrentProcessName()) return
        Thread({}, "transport-warmup").start()
    }

    /** Create external storage dirs used by several ad SDKs off-main (Unity Ads, Mintegral, Bigo). */
    private fun warmUpExternalAdStorageAsync() {
        // Two calls can start two threads. Repeated mkdirs calls are harmless, and both threads
        // end by marking the storage prepared.
        if (externalAdStoragePrepared) return
        Thread({
            try {
                prepareExternalAdStorageDirs()
                Log.d("MeetoApp", "External ad storage dirs pre-created in background")
            } catch (e: Exception) {
                Log.w("MeetoApp", "External ad storage pre-warm skipped: ${e.message}")
            } finally {
                // Marked even when directory creation failed, so waiters go on rather than waiting
                // out their timeout.
                markExternalAdStoragePrepared()
            }
        }, "ext-storage-warmup").start()
    }

    private fun prepareExternalAdStorageDirs() {
        // Entries are null when external storage is unavailable; the loop skips them.
        val dirs =
            listOf(
                getExternalFilesDir(null),
                getExternalCacheDir(),
                getExternalFilesDir("UnityAds"),
                getExternalFilesDir("mbridge"),
                getExternalFilesDir("mb/res/Mbridge"),
                getExternalFilesDir("Mintegral"),
                getExternalFilesDir("mintegral"),
                getExternalFilesDir("bigo_ads"),
                getExternalCacheDir()?.resolve("bigo_ads"),
            )
        for (dir in dirs) {
            dir?.mkdirs()
        }
    }

    private fun markExternalAdStoragePrepared() {
        // The flag and the wake-up happen under the lock the waiter holds while checking, so the
        // signal cannot fall between the waiter's check and its wait.
        synchronized(externalAdStorageLock) {
            externalAdStoragePrepared = true
            externalAdStorageLock.notifyAll()
        }
    }

    private fun awaitExternalAdStorageWarmup(timeoutMs: Long) {
        if (externalAdStoragePrepared) return
        synchronized(externalAdStorageLock) {
            if (externalAdStoragePrepared) return
            try {
                externalAdStorageLock.wait(timeoutMs)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        // A timeout is only logged; the caller continues either way.
        if (!externalAdStoragePrepared) {
            Log.w("MeetoApp", "External ad storage warmup timed out — CAS init proceeding")
        }
    }

    /**
     * Warm up internal storage paths the ad SDKs use on the main path.
     */
    private fun prepareAdSdkStorageOnMainThread() {
        if (adStoragePrepared) return
        // Called off the main thread, it re-posts itself to the main looper and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { prepareAdSdkStorageOnMainThread() }
            return
        }
        try {
            // The filesDir and cacheDir getters create their directories when they are missing;
            // the values themselves are discarded.
            filesDir
            cacheDir
            adStoragePrepared = true
            Log.d("MeetoApp", "Internal ad storage dirs pre-created on main thread")
        } catch (e: Exception) {
            sq.B(e, StringBuilder("Ad SDK storage pre-warm skipped: "), "MeetoApp")
        }
    }

    @Volatile
    private var adManagersInitScheduled = false

    @Volatile
    private var authListenerRegistered = false

    private fun initializeAdManagersAfterConsent() {
        // initializeAdManagersAfterConsent sets the scheduled flag while a thread is pending, so
        // repeated triggers start one thread at most.
        if (adManagersInitialized || adManagersInitScheduled) return
        adManagersInitScheduled = true
        Thread({ initializeAdManagersAfterConsentWork() }, "ad-mgr-init").start()
    }

    private fun initializeAdManagersAfterConsentWork() {
        // Waits up to 2500 ms for the external storage warm-up, then moves the real work to the
        // main thread.
        awaitExternalAdStorageWarmup(2500L)
        Handler(Looper.getMainLooper()).post { doInitializeAdManagersAfterConsent() }
    }

    private fun doInitializeAdManagersAfterConsent() {
        if (adManagersInitialized) return
        if (!isAppInForeground()) {
            Log.d("MeetoApp", "Ad managers deferred — app backgrounded")
            // Clears the scheduled flag so the retry through tryStartAdManagers after 1500 ms can
            // start a new thread.
            adManagersInitScheduled = false
            Handler(Looper.getMainLooper()).postDelayed({ tryStartAdManagers() }, 1500L)
            return
        }
        // Set before the managers start, so re-entrant calls return early. The catch below resets
        // both flags so a later attempt can retry.
        adManagersInitialized = true
        try {
            Log.d("MeetoApp", "🎯 Initializing ad managers (CAS + consent ready)...")
            CASInterstitialManager.getInstance().initialize(this)
            CASRewardedManager.getInstance().initialize(this)
            CASAppOpenManager.getInstance().initialize(this)
            Log.d("MeetoApp", "✅ Ad managers ready — live ads can now be served!")
            // Queued callbacks are released after the three managers exist; the native ad pool
            // starts after them.
            notifyAdsPipelineReady()
            NativeAdPool.getInstance().start(this)
        } catch (e: Exception) {
            sq.D(e, StringBuilder("❌ Ad managers init failed: "), "MeetoApp")
            adManagersInitialized = false
            adManagersInitScheduled = false
        }
    }

    // Ad managers start once CAS init and the consent flow have both completed.
    private fun tryStartAdManagers() {
        if (adManagersInitialized) return

        // All three conditions must hold; otherwise it only logs, and the next consent or CAS
        // completion calls it again.
        if (casInitSucceeded &&
            consentFlowCompleted &&
            adManager != null
        ) {
            if (!isAppInForeground()) {
                Log.d("MeetoApp", "Deferring ad managers until app foreground")
                // Retries every 1500 ms while the app is in the background, without touching
                // adManagersInitScheduled.
                Handler(Looper.getMainLooper()).postDelayed({ tryStartAdManagers() }, 1500L)
            } else {
                initializeAdManagersAfterConsent()
            }
        } else {
            Log.d("MeetoApp", "Ad managers waiting — casReady=$casInitSucceeded " +
                "consent=$consentFlowCompleted manager=${adManager != null}")
        }
    }

    companion object {
        /**
         * The same string as the application's package name, passed to withCasId.
         */
        const val CAS_ID = "com.norritec.meet.call.people.livechat"

        private const val CAS_TEST_DEVICE_ID = "91565E1AD524AAD8DB16A0A84E01012A"
        private const val CAS_INIT_DELAY_SPLASH_MS = 0L
        private const val CAS_INIT_DELAY_DEFAULT_MS = 400L
        private const val GMS_WARMUP_TIMEOUT_SPLASH_MS = 1500L
        private const val GMS_WARMUP_TIMEOUT_DEFAULT_MS = 3000L

        const val TAG = "MeetoApp"

        /**
         * The application instance, assigned in onCreate and null before it runs.
         */
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null

        /**
         * Non-null once buildManager returned. Every CAS guard checks it, so the SDK is built at
         * most once per process.
         */
        @JvmField
        var adManager: MediationManager? = null

        @JvmField
        var isProfilesRefreshed: Boolean = false

        @JvmField
        var isColdStart: Boolean = true

        /**
         * Companion-level so the static isAdsPipelineReady and runWhenAdsReady can read it.
         */
        @Volatile
        private var adManagersInitialized = false

        /**
         * Updated by both consent dismiss listeners and by onCasInitCompleted;
         * shouldShowPrivacyOptionsButton compares it with 3.
         */
        @Volatile
        private var lastConsentFlowStatus: Int = 5

        @JvmStatic
        fun isColdStart(): Boolean = isColdStart

        @JvmStatic
        fun isAdsPipelineReady(): Boolean = adManagersInitialized

        @JvmStatic
        fun isCasSdkInitialized(): Boolean = adManager != null

        @JvmStatic
        fun getLastConsentFlowStatus(): Int = lastConsentFlowStatus

        /** True when the last consent flow status allows showing the privacy options button. */
        @JvmStatic
        fun shouldShowPrivacyOptionsButton(): Boolean =
            lastConsentFlowStatus == 3

        /**
         * Every access goes through synchronized on the list itself.
         */
        private val pendingAdsReadyCallbacks = mutableListOf<Runnable>()

        @JvmStatic
        fun runWhenAdsReady(runnable: Runnable) {
            // Either way the runnable runs later on the main thread, never inline on the caller's
            // thread.
            if (adManagersInitialized) {
                Handler(Looper.getMainLooper()).post(runnable)
            } else {
                synchronized(pendingAdsReadyCallbacks) {
                    pendingAdsReadyCallbacks.add(runnable)
                }
            }
        }

        /**
         * Copies and clears under the lock, then posts outside it; calls made after
         * adManagersInitialized is set skip the queue.
         */
        private fun notifyAdsPipelineReady() {
            val callbacks: List<Runnable>
            synchronized(pendingAdsReadyCallbacks) {
                callbacks = pendingAdsReadyCallbacks.toList()
                pendingAdsReadyCallbacks.clear()
            }
            val handler = Handler(Looper.getMainLooper())
            callbacks.forEach { handler.post(it) }
        }

        /**
         * Accepts a bare age or a value that contains a birth year.
         */
        private fun resolveUserAgeYears(storedAge: String?): Int {
            // Null or blank input gives 0, which the caller's 1..99 check rejects.
            if (storedAge == null || storedAge.trim { it <= ' ' }.isEmpty()) return 0
            val trimmed = storedAge.trim { it <= ' ' }
            // One or two digits are taken as the age itself: "25" gives 25, and "07" gives 7.
            if (trimmed.matches(Regex("\\d{1,2}"))) {
                return trimmed.toIntOrNull() ?: 0
            }
            // Extract the first four-digit year (e.g. from a date of birth)
            val yearMatch = Regex("(19|20)\\d{2}").find(trimmed)
            // A match on year Y gives the current year minus Y; a future or too-distant year falls
            // outside 1..99 and gives 0.
            if (yearMatch != null) {
                val year = yearMatch.value.toIntOrNull() ?: return 0
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val age = currentYear - year
                if (age in 1..99) return age
            }
            // Anything else, such as "100" or text with no year, gives 0.
            return 0
        }
    }
}
