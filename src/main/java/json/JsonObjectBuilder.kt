package json

/** Builds a JSON object: its members in the order they were put, a later put replacing an earlier one. */
class JsonObjectBuilder {
    private val content = LinkedHashMap<String, Any>()

    /** Puts the member and returns the value it replaced, if any. */
    fun putJsonElement(key: String, element: Any): Any? = content.put(key, element)

    /** The object's members, as a map that later puts do not change. */
    fun build(): Map<String, Any> = java.util.Collections.unmodifiableMap(LinkedHashMap(content))
}
