// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (AndroidX AppCompat): a plain CheckBox.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * app:buttonTint and app:backgroundTint are not read, unlike AppCompatCheckBox.
 */
public class AppCompatCheckBox extends CheckBox {
    public AppCompatCheckBox(@NonNull Context context) {
        super(context);
    }

    public AppCompatCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
