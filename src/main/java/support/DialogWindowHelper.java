/*
 * Returns a StringBuilder that already holds both parts, so callers can keep appending.
 */
package support;

/**
 * Outlined string building: a builder started with two parts.
 */
public abstract class DialogWindowHelper {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
