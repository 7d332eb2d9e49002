// Stand-in for androidx.customview.widget.ViewDragHelper (AndroidX): drags and settles a view; nothing is dragged here, so nothing settles.
package androidx.customview.widget;

public class ViewDragHelper {
    /** Moves the settling view one step; false when there is nothing (left) to settle. */
    public boolean continueSettling(boolean deferCallbacks) {
        return false;
    }
}
