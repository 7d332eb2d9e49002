package config;

/**
 * The configuration holder DispatchFunction casts its argument to before passing it on.
 */
public final class ConfigHolder {
}
