package text

/** String helpers of the SDK's logs. */
object StringUtils {
    /** A builder holding the text and then the separator, to append more to. */
    @JvmStatic
    fun appendWithSeparator(text: String, separator: Char): StringBuilder =
        StringBuilder(text).append(separator)
}
