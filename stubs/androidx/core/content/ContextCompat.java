// Stand-in for androidx.core.content.ContextCompat (AndroidX Core): colours, drawables and permission checks through the framework Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContextCompat {
    protected ContextCompat() {
    }

    /**
     * Calls the API 23 Context methods directly; ContextCompat also supports older releases.
     */
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return context.getColor(id);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission);
    }
}
