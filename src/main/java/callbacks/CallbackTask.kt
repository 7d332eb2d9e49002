/*
 * Runs one stored boolean against a target chosen by mode. In mode 0 it sets registered on the
 * editor inside an EditorHolder and notifies that editor's AdLoader only when the value changes.
 * Other modes pass the flag and a P_2 key to Q_2.b inside nested error reporting.
 */
package callbacks

import com.facebook.internal.P_2
import com.facebook.internal.Q_2
import errors.ErrorReporter
import util.Checks

class CallbackTask : Runnable {
    val mode: Int
    val target: Any
    val enabled: Boolean

    @JvmOverloads
    constructor(holder: EditorHolder, enabled: Boolean) {
        // Mode 0 marks a target built from an EditorHolder.
        mode = 0
        target = holder
        this.enabled = enabled
    }

    @JvmOverloads
    constructor(key: P_2, enabled: Boolean) {
        // Mode 1 marks a P_2 target, which the error-reporting branch casts back.
        mode = 1
        target = key
        this.enabled = enabled
    }


    override fun run() {
        val newState = enabled
        val subject = target
        when (mode) {
            0 -> {
                val holder = subject as EditorHolder
                Checks.ensureState()
                val entry = holder.editor
                // The old value is read before the write so a change can be detected.
                val prev = entry.registered
                entry.registered = newState
                // prev false and newState true calls onEnabledChanged(true), while true and true
                // calls nothing.
                if (prev != newState) {
                    (entry.entry as AdLoader).onEnabledChanged(newState)
                }
                return
            }
            else -> {
            }
        }
        // Each level reports its own failure; a failing report goes to the level around it.
        if (ErrorReporter.shouldSkip(this)) return
        try {
            // Each level checks the skip guard again before going deeper.
            if (ErrorReporter.shouldSkip(this)) return
            try {
                if (ErrorReporter.shouldSkip(this)) return
                try {
                    Q_2.b(subject as P_2, newState)
                } catch (ex: Throwable) {
                    ErrorReporter.report(this, ex)
                }
            } catch (ex: Throwable) {
                ErrorReporter.report(this, ex)
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(this, ex)
        }
    }
}
