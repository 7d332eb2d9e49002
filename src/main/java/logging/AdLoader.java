package logging;

/**
 * The compliance data a logged event carries.
 */
public final class AdLoader {
}
