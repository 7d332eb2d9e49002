package config;

/**
 * The configuration value whose null the dispatch classes cast to pick one overload of the call they make.
 */
public final class AdConfig2 {
}
