package app.dispatch2;

/**
 * The owner object ResultFunction captures and hands back to the call its kind selects.
 */
public final class ResultHolder {
}
