/*
 * Copies one level of a JSONObject into a new mutable map.
 */
package util

import org.json.JSONObject

/** JSON helpers of the SDK. */
object JsonUtils {
    /**
     * The object's values by key, keys in lower case as the SDK's extras keep them; nested
     * objects and arrays are kept as they are.
     */
    @JvmStatic
    fun toHashMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) {
            // Keys that differ only in case collide, and the one iterated last wins; a JSON null
            // is stored as JSONObject.NULL, not as Kotlin null.
            map[key.lowercase()] = json.opt(key)
        }
        return map
    }
}
