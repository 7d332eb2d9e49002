// Stand-in for androidx.core.widget.NestedScrollView (AndroidX Core): a plain ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ScrollView here, while NestedScrollView extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(@NonNull Context context) {
        super(context);
    }

    public NestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
