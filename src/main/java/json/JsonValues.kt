package json

/** JSON values of Kotlin values, null becoming JSON null. */
object JsonValues {
    @JvmStatic
    fun number(value: Number?): Any = if (value == null) JsonNullValue else JsonPrimitiveValue(value, false, null)

    @JvmStatic
    fun string(value: String?): Any = if (value == null) JsonNullValue else JsonPrimitiveValue(value, true, null)
}
