// Stand-in for androidx.core.graphics.Insets (AndroidX Core): four inset edges in pixels.
package androidx.core.graphics;

import androidx.annotation.NonNull;

/**
 * No equals or hashCode, unlike AndroidX Insets.
 */
public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static Insets of(int left, int top, int right, int bottom) {
        return new Insets(left, top, right, bottom);
    }
}
