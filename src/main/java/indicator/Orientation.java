package indicator;

/**
 * The direction a page indicator lays its items out in.
 */
public enum Orientation {
    HORIZONTAL
}
