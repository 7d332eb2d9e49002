package builder

/** Text builders of the SDK's logs. */
object CharBuilder {
    /** A builder holding the text and then the separator. */
    @JvmStatic
    fun start(text: String, separator: Char): StringBuilder = StringBuilder(text).append(separator)
}
