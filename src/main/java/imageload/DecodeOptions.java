package imageload;

/**
 * The options a decode or conversion runs with; the converters here take none.
 */
public final class DecodeOptions {
}
