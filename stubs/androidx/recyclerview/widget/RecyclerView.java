// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): creates and binds a holder for every item and lays them out in a line or grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Content moves only through scrollToPosition and smoothScrollToPosition here; AndroidX
 * RecyclerView also scrolls and flings on touch drags.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    // Holders in adapter order; child i is holders.get(i).itemView.
    private final List<ViewHolder> holders = new ArrayList<>();
    private int pendingScrollPosition = NO_POSITION;
    private int scrollOffset;

    public RecyclerView(@NonNull Context context) {
        super(context);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(@Nullable LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    @Nullable
    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(@Nullable Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
            onItemRangeInserted(0, adapter.getItemCount());
        }
    }

    @Nullable
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * A view that is not held here gives NO_POSITION; AndroidX throws IllegalArgumentException
     * when the view's parent is another view group.
     */
    public int getChildAdapterPosition(@NonNull View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return NO_POSITION;
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    /**
     * Jumps straight to the position here; AndroidX animates the scroll through the layout
     * manager's smooth scroller.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    // Every notify* lands in one of these four.
    void onDataSetChanged() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeHolder(holders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i < holders.size()) {
                rebind(i);
            } else {
                insertHolder(i);
            }
        }
    }

    void onItemRangeChanged(int start, int count) {
        for (int i = start; i < start + count && i < holders.size(); i++) {
            rebind(i);
        }
    }

    /**
     * Insertions, removals and changes show at once here; AndroidX runs them through its item
     * animator, which is DefaultItemAnimator by default.
     */
    void onItemRangeInserted(int start, int count) {
        for (int i = start; i < start + count; i++) {
            insertHolder(i);
        }
        renumber();
    }

    void onItemRangeRemoved(int start, int count) {
        for (int i = start + count - 1; i >= start; i--) {
            if (i < holders.size()) removeHolder(i);
        }
        renumber();
    }

    @SuppressWarnings("unchecked")
    private void insertHolder(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.itemViewType = type;
        holder.position = position;
        holders.add(position, holder);
        addView(holder.itemView, position);
        adapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        ViewHolder holder = holders.get(position);
        if (holder.itemViewType != adapter.getItemViewType(position)) {
            removeHolder(position);
            insertHolder(position);
            return;
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private void removeHolder(int position) {
        ViewHolder holder = holders.remove(position);
        holder.position = NO_POSITION;
        removeView(holder.itemView);
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    /**
     * With no layout manager, this counts as vertical and items are still laid out; AndroidX
     * RecyclerView skips layout and shows no items without one.
     */
    private boolean vertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager
                ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    private boolean reversed() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int spans = spans();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED
                ? 0 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainSize = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
                ? -1 : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int cell = crossSize / spans;
        int content = 0;
        int widest = 0;
        for (int row = 0; row * spans < holders.size(); row++) {
            int line = 0;
            for (int i = row * spans; i < Math.min(holders.size(), (row + 1) * spans); i++) {
                View child = holders.get(i).itemView;
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int crossCell = cell > 0 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int crossChild = getChildMeasureSpec(crossCell, crossMargins, vertical ? lp.width : lp.height);
                int mainLp = vertical ? lp.height : lp.width;
                int mainChild;
                if (mainLp >= 0) {
                    mainChild = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
                } else if (mainLp == LayoutParams.MATCH_PARENT && mainSize >= 0) {
                    mainChild = MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainMargins), MeasureSpec.EXACTLY);
                } else {
                    mainChild = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                if (vertical) {
                    child.measure(crossChild, mainChild);
                    line = Math.max(line, child.getMeasuredHeight() + mainMargins);
                    widest = Math.max(widest, child.getMeasuredWidth() + crossMargins);
                } else {
                    child.measure(mainChild, crossChild);
                    line = Math.max(line, child.getMeasuredWidth() + mainMargins);
                    widest = Math.max(widest, child.getMeasuredHeight() + crossMargins);
                }
            }
            content += line;
        }
        int crossWanted = spans * widest + crossPadding;
        int mainWanted = content + mainPadding;
        if (vertical) {
            setMeasuredDimension(resolveSize(crossWanted, widthSpec), resolveSize(mainWanted, heightSpec));
        } else {
            setMeasuredDimension(resolveSize(mainWanted, widthSpec), resolveSize(crossWanted, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int spans = spans();
        boolean reversed = reversed();
        int viewport = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int cross = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
        int rows = (holders.size() + spans - 1) / spans;
        int[] rowStart = new int[rows + 1];
        for (int row = 0; row < rows; row++) {
            int line = 0;
            for (int i = row * spans; i < Math.min(holders.size(), (row + 1) * spans); i++) {
                View child = holders.get(i).itemView;
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                line = Math.max(line, vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                        : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            rowStart[row + 1] = rowStart[row] + line;
        }
        int total = rowStart[rows];
        if (pendingScrollPosition != NO_POSITION && rows > 0) {
            int row = Math.min(Math.max(pendingScrollPosition / spans, 0), rows - 1);
            scrollOffset = reversed ? total - rowStart[row + 1] : rowStart[row];
            pendingScrollPosition = NO_POSITION;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, total - viewport));
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int row = i / spans;
            int main = (reversed ? total - rowStart[row + 1] : rowStart[row]) - scrollOffset;
            int crossStart = (i % spans) * cross;
            int left;
            int top;
            if (vertical) {
                left = getPaddingLeft() + crossStart + lp.leftMargin;
                top = getPaddingTop() + main + lp.topMargin;
            } else {
                left = getPaddingLeft() + main + lp.leftMargin;
                top = getPaddingTop() + crossStart + lp.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Fills the cross axis for every layout manager here; the AndroidX LinearLayoutManager
     * defaults to wrap_content both ways, and RecyclerView throws when no layout manager is set.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(observers)) rv.onDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(observers)) rv.onItemRangeChanged(position, 1);
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView rv : new ArrayList<>(observers)) rv.onItemRangeInserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView rv : new ArrayList<>(observers)) rv.onItemRangeRemoved(position, 1);
        }
    }

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
