/*
 * Collects manager settings through chained with* calls, each of which stores one value and
 * returns the same builder, then turns them into a MediationManager in build. The initialize
 * overloads all lead to build. build first checks whether it runs in the app's main process; in
 * any other process it records that in AppServices and returns a placeholder without publishing
 * it. An empty ID throws or is reported to the listener outside test mode, and becomes "demo" in
 * test mode. Otherwise a manager already registered for the ID is reused or a new one is created,
 * stored in CAS.manager, and further setup is posted to the main thread.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.applovin.impl.E_2
import com.velvovik.adapters.applovin.core.ActionRunnable
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.internal.main.ManagerRegistry
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ContextService
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS

class CASManagerBuilder : CAS.ManagerBuilder {

    /**
     * Bit mask of AdType flags; withAdTypes rebuilds it from the given types while
     * withEnabledAdTypes overwrites it with a raw value.
     */
    var enabledAdTypes = 0

    /**
     * Written by both withCasId and withManagerId, so whichever is called last wins.
     */
    var casId = ""

    var testAdMode = false

    var consentFlow: ConsentFlow? = null

    var frameworkName: String? = null

    var frameworkVersion: String? = null

    var initializationListener: InitializationListener? = null

    /**
     * Adding a key that is already present replaces its earlier value.
     */
    val mediationExtras = HashMap<String, String>()

    override fun build(context: Context): MediationManager {

        // Treated as the main process when the running processes cannot be inspected
        val isMainProcess = try {
            val pid = android.os.Process.myPid()
            var isMainProcess = true
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // When the process list is null the flag stays true, so the build continues as the
            // main process.
            val processes = manager?.runningAppProcesses
            if (processes != null) {
                for (processInfo in processes) {
                    if (processInfo.pid == pid) {
                        // Compares the name of the process with this pid against the application's
                        // declared process name; for example "app:remote" differs from "app", so
                        // that process is treated as secondary.
                        isMainProcess = context.applicationInfo.processName == processInfo.processName
                        break
                    }
                }
            }
            isMainProcess
        } catch (e: Throwable) {
            E_2.w("Check main process ", e, AppServices, 6)
            // Any failure while checking counts as the main process, so initialization still goes
            // ahead.
            true
        }
        if (!isMainProcess) {
            Log.d(
                "CAS.AI",
                "Second process initialized!\n" +
                        "The second process could be created by services such as App Metrica.\n" +
                        "The code in the Application.onCreate() method runs for each processes.\n" +
                        "Make sure the third party libraries is initialized in the main process only."
            )
            AppServices.initState = 4
            // This placeholder is neither assigned to CAS.manager nor followed by a posted setup.
            return ActivityContext(casId, 11)
        }

        if (casId.isEmpty()) {
            if (!testAdMode) {
                com.bumptech.glide.c.d(
                    AppServices,
                    "The CAS ID cannot be empty. You can use `CAS.buildManager()"
                            + ".withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application.",
                    Log.ERROR
                )
                // Without a listener the missing ID can only be reported by throwing.
                if (initializationListener == null) {
                    throw RuntimeException(
                        "The CAS ID cannot be empty. You can use `CAS.buildManager()"
                                + ".withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application."
                    )
                }
                // The listener receives the same placeholder that build then returns, together
                // with an error text.
                val invalidManager = ActivityContext("Invalid", 11)
                initializationListener?.onCASInitialized(
                    InitialConfiguration("Not registered ID", invalidManager, null, false, 10)
                )
                return invalidManager
            }
            // From here on the ID is never empty.
            casId = "demo"
        }

        // Building twice with the same ID returns the existing instance, and enabledAdTypes only
        // takes effect when a new manager is created.
        val manager = ManagerRegistry.getAdapter(casId)?.manager
            ?: MediationManagerImpl(casId, enabledAdTypes)
        // Published before the posted setup runs, so callers can read CAS.manager as soon as build
        // returns.
        CAS.manager = manager
        // The setup runs later on the main thread, after build has already returned the manager.
        MainThreadRunner.post(
            ActionRunnable(this, manager, context, 7)
        )
        return manager
    }

    override fun initialize(context: Activity): MediationManager {
        return build(context)
    }

    override fun initialize(context: Context): MediationManager {
        return build(context)
    }

    override fun initialize(contextService: ContextService): MediationManager {
        // The cast is unchecked, so a ContextService of any other type throws ClassCastException;
        // the activity is preferred and the application is the fallback.
        val serviceImpl = contextService as ActivityContext
        return build(serviceImpl.activity ?: serviceImpl.application)
    }

    override fun withAdTypes(vararg adTypes: AdType): CAS.ManagerBuilder {
        // Resets the mask first, so a second call keeps only its own types; for example, types
        // with flags 1 and 2 give 3.
        enabledAdTypes = 0
        for (type in adTypes) {
            enabledAdTypes = enabledAdTypes or type.toFlag()
        }
        return this
    }

    override fun withCasId(casId: String): CAS.ManagerBuilder {
        this.casId = casId
        return this
    }

    override fun withManagerId(managerId: String): CAS.ManagerBuilder {
        casId = managerId
        return this
    }

    override fun withMediationExtras(key: String, value: String): CAS.ManagerBuilder {
        mediationExtras[key] = value
        return this
    }

    override fun withTestAdMode(testAdMode: Boolean): CAS.ManagerBuilder {
        this.testAdMode = testAdMode
        return this
    }

    override fun withEnabledAdTypes(enabledAdTypes: Int): CAS.ManagerBuilder {
        this.enabledAdTypes = enabledAdTypes
        return this
    }

    override fun withCompletionListener(listener: InitializationListener): CAS.ManagerBuilder {
        initializationListener = listener
        return this
    }

    override fun withFramework(name: String, version: String): CAS.ManagerBuilder {
        frameworkName = name
        frameworkVersion = version
        return this
    }

    override fun withUserID(userID: String): CAS.ManagerBuilder {
        // Goes straight to the global targeting options rather than the builder, so it applies
        // even if build is never called.
        CAS.targetingOptions.setUserID(userID)
        return this
    }

    override fun withConsentFlow(flow: ConsentFlow): CAS.ManagerBuilder {
        consentFlow = flow
        return this
    }
}
