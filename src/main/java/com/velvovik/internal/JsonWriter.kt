package com.velvovik.internal

import org.json.JSONObject

/**
 * Writes the fields of an analytics event: a name, then its value. The SDK calls it under two
 * sets of names (writeName/writeInt/writeLong/writeString, name/value) and as EventWriter and
 * JsonBuilder.
 */
class JsonWriter {
    @JvmField
    val json = JSONObject()

    private var pendingName: String? = null

    fun writeName(name: String): JsonWriter {
        pendingName = name
        return this
    }

    fun name(name: String): JsonWriter = writeName(name)

    fun writeInt(value: Int): JsonWriter = put(value)

    fun writeLong(value: Long): JsonWriter = put(value)

    fun writeString(value: String?): JsonWriter = put(value)

    fun value(value: Long): JsonWriter = put(value)

    fun value(value: String?): JsonWriter = put(value)

    private fun put(value: Any?): JsonWriter {
        val name = pendingName ?: throw IllegalStateException("No name for the value $value")
        pendingName = null
        json.put(name, value ?: JSONObject.NULL)
        return this
    }

    override fun toString(): String = json.toString()
}
