package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window and text helpers shared by the app's dialogs.
 */
public final class DialogWindowHelper {
    private DialogWindowHelper() {
    }

    /** Plain background of the colour (0 is transparent), so the dialog layout's own shape shows. */
    public static void styleWindow(Window window, int color) {
        setWindowBackground(window, color);
    }

    public static void setWindowBackground(Window window, int color) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /** Same as setWindowBackground; the profile screens' dialogs call it by this name. */
    public static void setBackgroundColor(Window window, int color) {
        setWindowBackground(window, color);
    }

    /** Same as setWindowBackground; the block and report dialogs call it by this name. */
    public static void applyWindowFlags(Window window, int color) {
        setWindowBackground(window, color);
    }

    /** A number with a leading zero, then the suffix: (7, "") gives "07". */
    public static String appendNumber(int number, String suffix) {
        return "0" + number + suffix;
    }
}
