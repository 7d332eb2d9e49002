/*
 * Builds a suffix one character at a time from the lower-cased ID.
 */
package casid

/**
 * The suffix of a CAS ID in the keys of the SDK's preferences and in the name of its bundled
 * settings (res/raw/cas_settings<suffix>.json): the ID in lower case, anything but letters,
 * digits and '_' turned into '_'. "com.Example.App" gives "com_example_app".
 */
fun casSuffixOf(casId: String): String {
    // lowercase() uses the invariant locale, so the result does not depend on the device language.
    val lower = casId.lowercase()
    val builder = StringBuilder(lower.length)
    for (char in lower) {
        // Only ASCII letters, digits and '_' survive, so 'é' becomes '_'. Each character of the
        // lower-cased ID yields exactly one output character.
        builder.append(if (char in 'a'..'z' || char in '0'..'9' || char == '_') char else '_')
    }
    return builder.toString()
}
