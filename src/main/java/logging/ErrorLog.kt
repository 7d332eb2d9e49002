package logging

import android.util.Log

/** Logs a failure of the SDK. */
object ErrorLog {
    /** Logs the message, then the error's stack trace, for the source at the level. */
    @JvmStatic
    fun log(error: Throwable, message: StringBuilder, source: Any?, level: Int) {
        com.bumptech.glide.c.d(source, message.append(Log.getStackTraceString(error)).toString(), level)
    }

    /** The same, with the message as text. */
    @JvmStatic
    fun log(error: Throwable, message: String, source: Any?, level: Int) {
        log(error, StringBuilder(message), source, level)
    }
}
