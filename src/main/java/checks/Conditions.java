/*
 * Static checks only, and the private constructor blocks instances.
 */
package checks;

import formatting.Formats;

/**
 * Checks of the arguments a method was given, failing with a formatted message.
 */
public final class Conditions {
    private Conditions() {
    }

    /** Throws IllegalArgumentException with the template filled with arg when expression is false. */
    public static void checkArgument(boolean expression, String template, Object arg) {
        // The template is formatted only on failure, so a passing check builds no string.
        if (!expression) {
            throw new IllegalArgumentException(Formats.format(template, arg));
        }
    }
}
