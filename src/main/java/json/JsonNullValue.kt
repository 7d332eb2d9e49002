package json

/** The JSON null. */
object JsonNullValue {
    override fun toString(): String = "null"
}
