package instrument;

/**
 * The same guard as crash.ErrorReporter under the names its callers use.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean isCrashing(Object owner) {
        return crash.ErrorReporter.isBlocked(owner);
    }

    public static void handle(Object owner, Throwable error) {
        crash.ErrorReporter.report(owner, error);
    }
}
