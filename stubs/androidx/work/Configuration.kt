// Stand-in for androidx.work.Configuration (AndroidX WorkManager): the settings an app hands WorkManager; Kotlin, as the app overrides Provider's property.
package androidx.work

import android.util.Log
import androidx.core.util.Consumer

class Configuration private constructor(builder: Builder) {
    val minimumLoggingLevel: Int = builder.loggingLevel
    val maxSchedulerLimit: Int = builder.maxSchedulerLimit
    val initializationExceptionHandler: Consumer<Throwable>? = builder.initializationExceptionHandler
    val schedulingExceptionHandler: Consumer<Throwable>? = builder.schedulingExceptionHandler

    class Builder {
        internal var loggingLevel: Int = Log.INFO
        internal var maxSchedulerLimit: Int = 20
        internal var initializationExceptionHandler: Consumer<Throwable>? = null
        internal var schedulingExceptionHandler: Consumer<Throwable>? = null

        fun setMinimumLoggingLevel(loggingLevel: Int): Builder = apply { this.loggingLevel = loggingLevel }

        /**
         * Any value is stored here; WorkManager rejects a limit below 20 and caps it at 50.
         */
        fun setMaxSchedulerLimit(maxSchedulerLimit: Int): Builder = apply { this.maxSchedulerLimit = maxSchedulerLimit }

        fun setInitializationExceptionHandler(exceptionHandler: Consumer<Throwable>): Builder =
            apply { initializationExceptionHandler = exceptionHandler }

        fun setSchedulingExceptionHandler(schedulingExceptionHandler: Consumer<Throwable>): Builder =
            apply { this.schedulingExceptionHandler = schedulingExceptionHandler }

        fun build(): Configuration = Configuration(this)
    }

    /** Implemented by the Application: WorkManager.getInstance takes its configuration from here. */
    interface Provider {
        val workManagerConfiguration: Configuration
    }
}
