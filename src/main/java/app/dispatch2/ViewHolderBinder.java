/*
 * Holds an oq and implements both z83 and y83 without declaring any methods.
 */
package app.dispatch2;

public final class ViewHolderBinder implements yads.z83, yads.y83 {
    public final yads.oq $viewHolder;

    public ViewHolderBinder(yads.oq viewHolder) {
        this.$viewHolder = viewHolder;
    }
}
