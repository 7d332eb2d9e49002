package logging;

/**
 * The experiment ids a logged event carries.
 */
public final class ExperimentIds {
}
