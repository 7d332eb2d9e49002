package logging;

/**
 * The mobile network subtype of a network connection.
 */
public final class MobileSubtype {
}
