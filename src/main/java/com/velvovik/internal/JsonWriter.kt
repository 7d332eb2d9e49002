package com.velvovik.internal

import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes a JSON document: a name, then its value, with nested objects and arrays. The top level
 * is an object; opening an object there before anything is written opens that top level itself.
 * The SDK calls it under several sets of names (writeName/writeInt/writeLong/writeString,
 * name/value, key/string/number, open/close, beginScope/endScope, writeField/beginObject/...)
 * and as EventWriter and JsonBuilder. Scopes are given as the SDK passes them: 1 an array, 3 an
 * object.
 */
class JsonWriter {
    @JvmField
    val json = JSONObject()

    private var pendingName: String? = null

    /** The objects and arrays open, innermost last; none open writes into the top level. */
    private val scopes = ArrayList<Any>()

    private var topLevelOpened = false

    fun writeName(name: String): JsonWriter {
        pendingName = name
        return this
    }

    fun name(name: String): JsonWriter = writeName(name)

    fun key(name: String): JsonWriter = writeName(name)

    fun writeField(name: String): JsonWriter = writeName(name)

    fun writeInt(value: Int): JsonWriter = put(value)

    fun writeLong(value: Long): JsonWriter = put(value)

    fun writeFloat(value: Double): JsonWriter = put(value)

    fun writeString(value: String?): JsonWriter = put(value)

    fun writeValue(value: String?): JsonWriter = put(value)

    fun writeValue(value: Float): JsonWriter = put(value)

    fun value(value: Long): JsonWriter = put(value)

    fun value(value: Int): JsonWriter = put(value)

    fun value(value: Boolean): JsonWriter = put(value)

    fun value(value: String?): JsonWriter = put(value)

    fun intValue(value: Int): JsonWriter = put(value)

    fun stringValue(value: String?): JsonWriter = put(value)

    fun number(value: Number): JsonWriter = put(value)

    fun string(value: String?): JsonWriter = put(value)

    /** Opens an array (scope 1) or an object (scope 3) as the next value. */
    fun open(scope: Int, bracket: String): JsonWriter {
        val isArray = scope == EMPTY_ARRAY
        check(isArray == (bracket == "[")) { "Scope $scope opened with $bracket" }
        if (!isArray && scopes.isEmpty() && pendingName == null && !topLevelOpened && json.length() == 0) {
            topLevelOpened = true
            scopes.add(json)
            return this
        }
        val value: Any = if (isArray) JSONArray() else JSONObject()
        put(value)
        scopes.add(value)
        return this
    }

    /** Closes the innermost array (scope 1) or object (scope 3). */
    fun close(scope: Int, nonEmptyScope: Int, bracket: String): JsonWriter {
        val isArray = scope == EMPTY_ARRAY
        check(isArray == (bracket == "]")) { "Scope $scope closed with $bracket" }
        val last = scopes.lastOrNull() ?: throw IllegalStateException("Nothing open to close with $bracket")
        check((last is JSONArray) == isArray) { "Nesting problem: $bracket closes ${if (isArray) "an object" else "an array"}" }
        check(pendingName == null) { "Dangling name: $pendingName" }
        scopes.removeAt(scopes.size - 1)
        return this
    }

    fun beginScope(scope: Int, bracket: String): JsonWriter = open(scope, bracket)

    fun endScope(scope: Int, nonEmptyScope: Int, bracket: String): JsonWriter =
        close(scope, nonEmptyScope, bracket)

    fun beginObject(): JsonWriter = open(EMPTY_OBJECT, "{")

    fun endObject(): JsonWriter = close(EMPTY_OBJECT, NONEMPTY_OBJECT, "}")

    fun beginArray(): JsonWriter = open(EMPTY_ARRAY, "[")

    fun endArray(): JsonWriter = close(EMPTY_ARRAY, NONEMPTY_ARRAY, "]")

    private fun put(value: Any?): JsonWriter {
        val target = value ?: JSONObject.NULL
        val scope = scopes.lastOrNull() ?: json
        if (scope is JSONArray) {
            check(pendingName == null) { "A name in an array: $pendingName" }
            scope.put(target)
        } else {
            val name = pendingName ?: throw IllegalStateException("No name for the value $value")
            pendingName = null
            (scope as JSONObject).put(name, target)
        }
        return this
    }

    override fun toString(): String = json.toString()

    private companion object {
        const val EMPTY_ARRAY = 1
        const val NONEMPTY_ARRAY = 2
        const val EMPTY_OBJECT = 3
        const val NONEMPTY_OBJECT = 5
    }
}
