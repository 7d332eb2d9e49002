/*
 * Builds JSON text by appending straight to buffer while a stack of scope codes tracks what is
 * open. A name is held in pendingName until its value arrives. beforeValue then writes the comma
 * and the quoted name, or rejects a value that has no place. The many method names all reach key,
 * open, close, string or raw. A writer is meant for one document and is never reset.
 */
package com.velvovik.internal

/**
 * Writes a JSON text into its buffer as it goes: objects and arrays are opened and closed in
 * order and every value of an object follows its name. The SDK calls it under several sets of
 * names (writeName/writeField/name/key, writeInt/writeLong/writeFloat/writeString/writeValue/
 * value/number/string, beginObject/open/beginScope ...) and as EventWriter and JsonBuilder.
 *
 * open and close take the scope codes the callers pass: 1 empty array, 2 array with values,
 * 3 empty object, 5 object with values. An analytics event writes its fields without opening an
 * object: the first name at the top opens it, and toString closes it.
 */
class JsonWriter {
    @JvmField
    val buffer = StringBuilder()

    /**
     * Stack of scope codes, scopes[depth - 1] being the innermost. Slot 0 is the document itself,
     * so an empty writer has depth 1 and open pushes above it.
     */
    private var scopes = IntArray(16).also { it[0] = EMPTY_DOCUMENT }
    private var depth = 1
    private var pendingName: String? = null
    /**
     * Set when key opened the top object itself; toString then appends the closing brace while
     * that object is still open.
     */
    private var implicitRoot = false

    fun key(name: String): JsonWriter {
        // A name waits in pendingName until its value is written, so two names in a row throw.
        if (pendingName != null) throw IllegalStateException("Name $name follows the name $pendingName")
        // Only at the very start. For example, key("a").value(1) leaves {"a":1 in the buffer, and
        // toString gives {"a":1}.
        if (depth == 1 && scopes[0] == EMPTY_DOCUMENT) {
            open(EMPTY_OBJECT, "{")
            implicitRoot = true
        }
        val top = scopes[depth - 1]
        // A name inside an array, or at the top after a complete value, throws.
        if (top != EMPTY_OBJECT && top != NONEMPTY_OBJECT) throw IllegalStateException("Name $name outside an object")
        pendingName = name
        return this
    }

    fun writeName(name: String): JsonWriter = key(name)

    fun writeField(name: String): JsonWriter = key(name)

    fun name(name: String): JsonWriter = key(name)

    fun open(empty: Int, bracket: String): JsonWriter {
        // The bracket counts as a value of its parent, so the comma or pending name goes in first.
        beforeValue()
        // Doubles the stack when full; for example, 16 slots become 32 on the sixteenth nested
        // open, so nesting has no fixed limit.
        if (depth == scopes.size) scopes = scopes.copyOf(depth * 2)
        scopes[depth++] = empty
        buffer.append(bracket)
        return this
    }

    fun close(empty: Int, nonempty: Int, bracket: String): JsonWriter {
        // At depth 1 only the document is left. Top 0 never matches a code, so closing with
        // nothing open throws.
        val top = if (depth > 1) scopes[depth - 1] else 0
        if (top != empty && top != nonempty) throw IllegalStateException("Nesting problem closing $bracket")
        if (pendingName != null) throw IllegalStateException("Dangling name $pendingName")
        // The parent was marked non-empty when the bracket opened, so only the depth drops.
        // Closing the implicit root with endObject leaves depth 1, and toString then adds no
        // second brace.
        depth--
        buffer.append(bracket)
        return this
    }

    fun beginScope(empty: Int, bracket: String): JsonWriter = open(empty, bracket)

    fun endScope(empty: Int, nonempty: Int, bracket: String): JsonWriter = close(empty, nonempty, bracket)

    fun beginObject(): JsonWriter = open(EMPTY_OBJECT, "{")

    fun endObject(): JsonWriter = close(EMPTY_OBJECT, NONEMPTY_OBJECT, "}")

    fun beginArray(): JsonWriter = open(EMPTY_ARRAY, "[")

    fun endArray(): JsonWriter = close(EMPTY_ARRAY, NONEMPTY_ARRAY, "]")

    fun string(value: String?): JsonWriter {
        beforeValue()
        if (value == null) buffer.append("null") else quote(value)
        return this
    }

    fun number(value: Int): JsonWriter = raw(value.toString())

    fun number(value: Long): JsonWriter = raw(value.toString())

    fun writeInt(value: Int): JsonWriter = number(value)

    fun writeLong(value: Long): JsonWriter = number(value)

    fun writeFloat(value: Double): JsonWriter = writeValue(value)

    fun writeString(value: String?): JsonWriter = string(value)

    fun writeValue(value: String?): JsonWriter = string(value)

    fun writeValue(value: Number?): JsonWriter {
        if (value == null) return string(null)
        val d = value.toDouble()
        // NaN and infinities have no JSON form and throw. Other numbers are written by their
        // toString, for example 1.5 as 1.5 and 1e20 as 1.0E20.
        if (d.isNaN() || d.isInfinite()) throw IllegalArgumentException("Numeric values must be finite: $value")
        return raw(value.toString())
    }

    fun value(value: String?): JsonWriter = string(value)

    fun value(value: Int): JsonWriter = number(value)

    fun value(value: Long): JsonWriter = number(value)

    fun value(value: Double): JsonWriter = writeValue(value)

    fun value(value: Boolean): JsonWriter = raw(value.toString())

    fun intValue(value: Int): JsonWriter = number(value)

    fun stringValue(value: String?): JsonWriter = string(value)

    /** The text written so far; an event's object opened by its first name is closed here. */
    override fun toString(): String =
        if (implicitRoot && depth == 2) "$buffer}" else buffer.toString()

    private fun raw(text: String): JsonWriter {
        beforeValue()
        buffer.append(text)
        return this
    }

    /** Writes the comma and the pending name a value needs where it stands. */
    private fun beforeValue() {
        val name = pendingName
        val top = scopes[depth - 1]
        if (name != null) {
            // A comma only between members: the first member finds EMPTY_OBJECT and writes none.
            if (top == NONEMPTY_OBJECT) buffer.append(',')
            quote(name)
            buffer.append(':')
            scopes[depth - 1] = NONEMPTY_OBJECT
            pendingName = null
            return
        }
        when (top) {
            // A top-level value is allowed once; a second one throws two cases below.
            EMPTY_DOCUMENT -> scopes[depth - 1] = NONEMPTY_DOCUMENT
            EMPTY_ARRAY -> scopes[depth - 1] = NONEMPTY_ARRAY
            NONEMPTY_ARRAY -> buffer.append(',')
            NONEMPTY_DOCUMENT -> throw IllegalStateException("JSON must have only one top-level value")
            else -> throw IllegalStateException("A value in an object needs a name")
        }
    }

    private fun quote(text: String) {
        buffer.append('"')
        for (ch in text) {
            when {
                ch == '"' -> buffer.append("\\\"")
                ch == '\\' -> buffer.append("\\\\")
                ch == '\n' -> buffer.append("\\n")
                ch == '\r' -> buffer.append("\\r")
                ch == '\t' -> buffer.append("\\t")
                ch < ' ' || ch == '\u2028' || ch == '\u2029' -> buffer.append(String.format("\\u%04x", ch.code))
                else -> buffer.append(ch)
            }
        }
        buffer.append('"')
    }

    /**
     * Codes 1/2 and 3/5 pair empty with non-empty for arrays and objects. close takes both codes
     * of a pair, so it accepts a scope whether or not it received values.
     */
    private companion object {
        const val EMPTY_ARRAY = 1
        const val NONEMPTY_ARRAY = 2
        const val EMPTY_OBJECT = 3
        const val NONEMPTY_OBJECT = 5
        const val EMPTY_DOCUMENT = 6
        const val NONEMPTY_DOCUMENT = 7
    }
}
