package app.dispatch2;

/**
 * The state of a text field that ConfigSyncFunction hands to the call it makes.
 */
public final class TextFieldState {
}
