package handlers;

/**
 * What a registry entry hands out for the data classes it accepts (see registry.HandlerEntry).
 */
public interface Handler {
}
