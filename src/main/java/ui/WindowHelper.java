/*
 * Stateless helper that replaces a dialog window's background.
 */
package ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog window setup shared by the app's popups.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Gives the window a plain background of the colour (0 is transparent), so the layout's own shape shows. */
    public static void configure(Window window, int color) {
        // Dialog.getWindow can return null, so a null window is skipped silently instead of
        // throwing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
