/*
 * Stateless helper for building text.
 */
package util;

/**
 * Text-building helpers of the value classes' toString.
 */
public final class DialogWindowHelper {
    private DialogWindowHelper() {
    }

    /** Appends value and then suffix to builder and returns the built text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        // The builder is changed in place: value 250, suffix "ms" and a builder holding "delay="
        // give "delay=250ms", and the builder keeps that text.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
