package load;

/**
 * The decode options handed to a transformer alongside the resource.
 */
public final class Options {
}
