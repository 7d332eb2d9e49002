// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX Core): the framework WindowInsets, read per inset type.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    WindowInsetsCompat(@NonNull WindowInsets insets) {
        this.insets = insets;
    }

    @NonNull
    public Insets getInsets(int typeMask) {
        // Needs API 30 here; WindowInsetsCompat also answers on older releases.
        android.graphics.Insets edges = insets.getInsets(typeMask);
        return Insets.of(edges.left, edges.top, edges.right, edges.bottom);
    }

    @NonNull
    WindowInsets toWindowInsets() {
        return insets;
    }

    /** The framework's WindowInsets.Type masks. */
    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }

        public static int ime() {
            return WindowInsets.Type.ime();
        }
    }
}
