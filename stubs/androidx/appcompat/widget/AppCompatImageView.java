// Stand-in for androidx.appcompat.widget.AppCompatImageView (AndroidX AppCompat): a plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * app:srcCompat and app:tint are not read, unlike AppCompatImageView.
 */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(@NonNull Context context) {
        super(context);
    }

    public AppCompatImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
