// Stand-in for androidx.core.view.ViewCompat (AndroidX Core): window-insets listening on the framework View.
package androidx.core.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(@NonNull View view, @Nullable OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    public static void requestApplyInsets(@NonNull View view) {
        view.requestApplyInsets();
    }

    /** Runs the action on the view's next animation frame. */
    public static void postOnAnimation(@NonNull View view, @NonNull Runnable action) {
        view.postOnAnimation(action);
    }
}
