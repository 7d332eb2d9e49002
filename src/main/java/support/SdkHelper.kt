/*
 * Probes for optional classes and runs a start task that is waiting.
 */
package support

/** Helpers of the SDK's start. */
object SdkHelper {
    /** The class of that name, null when the app does not include it. */
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        // The one-argument Class.forName also initializes the class, so its static initializers
        // run here.
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: LinkageError) {
        // LinkageError covers a class that is present but fails to link or initialize.
        null
    }

    /** Runs the initialization that waited (for the consent flow), if one waits. */
    @JvmStatic
    fun startInitialization(task: Runnable?) {
        task?.run()
    }
}
