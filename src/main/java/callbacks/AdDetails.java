package callbacks;

/**
 * The details a loaded exchange video creative is reported with; the renderer reads none of
 * them yet.
 */
public class AdDetails {
}
