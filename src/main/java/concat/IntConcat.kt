package concat

/** Number-to-text helpers. */
object IntConcat {
    /** The prefix followed by the number: append(7, "Id: ") is "Id: 7". */
    @JvmStatic
    fun append(value: Int, prefix: String): String = prefix + value
}
