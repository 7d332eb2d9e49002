// Stand-in for androidx.core.widget.CompoundButtonCompat (AndroidX Core): tints a compound button's check mark.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CompoundButtonCompat {
    private CompoundButtonCompat() {
    }

    public static void setButtonTintList(@NonNull CompoundButton button, @Nullable ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
