/*
 * Presents a PagesAdapter as a very long, repeating sequence of pages. getCount multiplies the
 * real count by 32400, and position-based calls map back to a real index by modulo. All other
 * calls are forwarded unchanged. delegate must be set before use, since the forwarding methods
 * dereference it directly.
 */
package ui.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import pages.PagesAdapter;

public final class InfinitePagerAdapter extends PagerAdapter {
    public PagesAdapter delegate;

    /**
     * Any exception from the delegate, including a null delegate, yields 0. Callers therefore
     * treat it as empty rather than failing.
     */
    public final int getRealCount() {
        try {
            return this.delegate.getCount();
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * For example, with 5 real pages, position 12 maps to 2. With no pages, every position maps to
     * 0.
     */
    public final int toRealPosition(int position) {
        return this.getRealCount() > 0 ? position % this.getRealCount() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With no real pages, index 0 is passed so the delegate still gets a valid index.
        if (this.getRealCount() < 1) {
            this.delegate.destroyItem(container, 0, object);
        } else {
            this.delegate.destroyItem(container, this.toRealPosition(position), object);
        }

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // For example, 3 real pages report 97200. A count of 0 reports 0. Real counts above 66280
        // make the product exceed the int range.
        return this.getRealCount() < 1 ? 0 : this.getRealCount() * 32400;
    }

    @Override
    public int getItemPosition(Object object) {
        return this.delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(this.toRealPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        // Unlike getPageTitle, this receives the unwrapped position; setPrimaryItem below does the
        // same.
        return this.delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.getRealCount() < 1 ? this.delegate.instantiateItem(container, 0) : this.delegate.instantiateItem(container, this.toRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.delegate.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.delegate.unregisterDataSetObserver(observer);
    }
}
