/*
 * Lists the two log source values that this package names.
 */
package logging;

public enum LogSource {
    UNKNOWN,
    ANDROID_FIREBASE
}
