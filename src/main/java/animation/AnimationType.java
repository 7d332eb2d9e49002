package animation;

/**
 * The animation a page indicator plays between its items.
 */
public enum AnimationType {
    /** The selected dot drops from above into its place, so the indicator keeps room for it. */
    DROP
}
