package json

/**
 * A JSON string, number or boolean: body is its content, written in quotes when isString.
 * coerceToInlineType, when set, names the inline type the value is read as.
 */
class JsonPrimitiveValue(body: Any, val isString: Boolean, val coerceToInlineType: Any?) {
    val content: String = body.toString()

    override fun toString(): String = if (isString) org.json.JSONObject.quote(content) else content

    override fun equals(other: Any?): Boolean =
        other is JsonPrimitiveValue && other.isString == isString && other.content == content

    override fun hashCode(): Int = 31 * isString.hashCode() + content.hashCode()
}
