// Stand-in for androidx.constraintlayout.widget.Group (AndroidX ConstraintLayout): an empty view whose visibility is passed on to the sibling views that app:constraint_referenced_ids names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class Group extends View {
    private int[] referencedIds = new int[0];

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String pkg = context.getPackageName();
        int attr = context.getResources().getIdentifier("constraint_referenced_ids", "attr", pkg);
        if (attrs == null || attr == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        String names = a.getString(0);
        a.recycle();
        if (names == null) return;
        String[] parts = names.split(",");
        int[] ids = new int[parts.length];
        int n = 0;
        for (String part : parts) {
            int id = context.getResources().getIdentifier(part.trim(), "id", pkg);
            if (id != 0) ids[n++] = id;
        }
        referencedIds = Arrays.copyOf(ids, n);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (int id : referencedIds) {
            View view = parent.findViewById(id);
            // Only visibility is passed on; ConstraintLayout's Group also adds its elevation to
            // the referenced views.
            if (view != null && view != this) view.setVisibility(getVisibility());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
