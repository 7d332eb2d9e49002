// Stand-in for androidx.appcompat.widget.SwitchCompat (AndroidX AppCompat): a plain Switch.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends Switch here; SwitchCompat extends CompoundButton.
 */
public class SwitchCompat extends Switch {
    public SwitchCompat(@NonNull Context context) {
        super(context);
    }

    public SwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
