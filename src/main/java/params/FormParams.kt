/*
 * Keeps one untyped list that is read in three ways. a appends URL-encoded key=value strings,
 * findHandler reads the items as HandlerEntry, and findAssignable reads them as TypedTransformer.
 * The items in the list must match the cast of whichever method reads it. Both lookups are
 * synchronized on the instance.
 */
package params

import com.facebook.r_2
import handlers.Handler
import registry.HandlerEntry
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class FormParams(
    val entries: ArrayList<Any>
) : r_2 {
    // Every kind starts out with an empty list.
    constructor(kind: Int) : this(ArrayList())

    @Throws(UnsupportedEncodingException::class)
    override fun a(key: String, value: String) {
        // With key "q" and value "a b", this gives "q=a+b"; Locale.US keeps the formatting fixed.
        val param = String.format(
            Locale.US,
            "%s=%s",
            key,
            URLEncoder.encode(value, "UTF-8")
        )
        entries.add(param)
    }

    @Synchronized
    fun findHandler(dataClass: Class<*>): Handler? {
        val size = entries.size
        // The first entry whose dataClass is a supertype wins, so the order of registration
        // matters.
        for (index in 0 until size) {
            val entry = entries[index] as HandlerEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) return entry.handler
        }
        return null
    }

    @Synchronized
    fun findAssignable(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val results = ArrayList<Any>()
        // When dataClass is already a subtype of resourceClass, only resourceClass is returned and
        // no scan happens.
        if (resourceClass.isAssignableFrom(dataClass)) {
            results.add(resourceClass)
            return results
        }
        for (entry in entries) {
            val item = entry as TypedTransformer
            // An item counts when it accepts dataClass and its transcodeClass fits resourceClass,
            // and each transcodeClass is added at most once.
            if (item.resourceClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(item.transcodeClass) && !results.contains(item.transcodeClass)) {
                results.add(item.transcodeClass)
            }
        }
        return results
    }
}
