// Stand-in for androidx.core.content.ContextCompat (AndroidX Core): colours and permission checks through the framework Context.
package androidx.core.content;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission);
    }
}
