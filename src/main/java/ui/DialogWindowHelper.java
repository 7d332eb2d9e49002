/*
 * Pure integer arithmetic with no state.
 */
package ui;

/**
 * Layout arithmetic of a page indicator's items.
 */
public final class DialogWindowHelper {
    private DialogWindowHelper() {
    }

    /**
     * The offset where the next item starts: past the item centred at centre (its radius and
     * stroke) and the padding after it.
     */
    public static int advanceOffset(int radius, int stroke, int padding, int centre) {
        // Example: radius 8, stroke 2, padding 6 and centre 10 give 26; there is no overflow
        // check, so very large inputs wrap.
        return centre + radius + stroke + padding;
    }
}
