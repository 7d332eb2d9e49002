// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2): shows the current page's fragment, keeps pages within the offscreen limit, pages on setCurrentItem or a horizontal swipe.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    private final SparseArray<FrameLayout> pages = new SparseArray<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final int touchSlop;
    @Nullable
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit;
    private float downX;
    private float downY;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(@Nullable FragmentStateAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = adapter == null ? 0 : Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = Math.max(limit, 0);
        populate();
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        // smoothScroll is ignored and the page switches at once; ViewPager2 animates the move when
        // smoothScroll is true.
        currentItem = item;
        populate();
        // Only onPageSelected is called here; ViewPager2 also reports onPageScrolled and
        // onPageScrollStateChanged as the pages move.
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    /** Makes the pages within the offscreen limit, shows only the current one and tells the adapter which one that is. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int last = Math.min(adapter.getItemCount() - 1, currentItem + offscreenPageLimit);
        for (int position = Math.max(0, currentItem - offscreenPageLimit); position <= last; position++) {
            if (pages.get(position) == null) {
                FrameLayout page = new FrameLayout(getContext());
                page.setId(View.generateViewId());
                pages.put(position, page);
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            int position = pages.keyAt(i);
            FrameLayout page = pages.valueAt(i);
            page.setVisibility(position == currentItem ? VISIBLE : GONE);
            adapter.bindPage(page, position, position == currentItem);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (isHorizontalDrag(event)) {
                    // Any horizontal move past the touch slop turns the page here; ViewPager2
                    // drags the pages with the finger and on release settles on the nearer page
                    // unless flung.
                    setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1), true);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
