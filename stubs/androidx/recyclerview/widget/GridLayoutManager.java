// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): tells RecyclerView to lay items out in rows of spanCount cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // The span count is stored without a check here; the AndroidX GridLayoutManager throws for
        // a span count below 1.
        this.spanCount = spanCount;
    }
}
