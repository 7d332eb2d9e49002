package indicator;

import animation.AnimationType;

/**
 * The settings of a page indicator: how many items it shows, their size and spacing (in
 * pixels), its direction and its animation.
 */
public class CompleteCallbackListener {
    public int count;
    public int radius;
    public int spacing;
    public int stroke;
    public int horizontalPadding;
    public int verticalPadding;
    public Orientation orientation = Orientation.HORIZONTAL;
    public AnimationType animationType;

    public Orientation orientation() {
        return orientation;
    }

    public AnimationType animationType() {
        return animationType;
    }
}
