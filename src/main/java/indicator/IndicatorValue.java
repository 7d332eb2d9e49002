package indicator;

/**
 * The current value of a page indicator's animation.
 */
public class IndicatorValue {
}
