/*
 * One method, carrying the new on or off state as a boolean.
 */
package callbacks;

/**
 * Told when the editor it belongs to is switched on or off.
 */
public interface AdLoader {
    void onEnabledChanged(boolean enabled);
}
