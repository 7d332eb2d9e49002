package app.callbacks;

/**
 * The error callback SwitchFunction's variant 11 hands on with a message and a throwable; no
 * member of it is called here.
 */
public interface ErrorCallback {
}
