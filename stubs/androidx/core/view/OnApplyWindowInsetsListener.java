// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (AndroidX Core): handles the insets a view is given.
package androidx.core.view;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnApplyWindowInsetsListener {
    @NonNull
    WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets);
}
