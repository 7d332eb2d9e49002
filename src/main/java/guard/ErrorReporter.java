package guard;

/**
 * The same guard as crash.ErrorReporter under the names its callers use.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean isDisabled(Object owner) {
        return crash.ErrorReporter.isBlocked(owner);
    }

    public static void report(Object owner, Throwable error) {
        crash.ErrorReporter.report(owner, error);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        report(owner, error);
    }
}
