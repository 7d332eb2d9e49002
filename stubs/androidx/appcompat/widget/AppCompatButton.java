// Stand-in for androidx.appcompat.widget.AppCompatButton (AndroidX AppCompat): a plain Button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * app:backgroundTint and app:autoSizeTextType are not read, unlike AppCompatButton.
 */
public class AppCompatButton extends Button {
    public AppCompatButton(@NonNull Context context) {
        super(context);
    }

    public AppCompatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
