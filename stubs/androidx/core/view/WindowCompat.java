// Stand-in for androidx.core.view.WindowCompat (AndroidX Core): hands out a window's insets controller.
package androidx.core.view;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public final class WindowCompat {
    private WindowCompat() {
    }

    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
        // Exists only from API 30; WindowCompat also handles older releases.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    @NonNull
    public static WindowInsetsControllerCompat getInsetsController(@NonNull Window window, @NonNull View view) {
        return new WindowInsetsControllerCompat(window, view);
    }
}
