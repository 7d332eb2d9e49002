// Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX): only the members the glue classes call; they do nothing and return empty values.
package androidx.viewpager.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public class PagerAdapter {
    public void destroyItem(ViewGroup viewGroup, int i, Object objectValue) {
    }

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public int getCount() {
        return 0;
    }

    public int getItemPosition(Object objectValue) {
        // Gives 0 here; the PagerAdapter default is POSITION_UNCHANGED.
        return 0;
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }

    public float getPageWidth(int i) {
        // Gives 0 here; the PagerAdapter default page width is 1, a full page.
        return 0;
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        return null;
    }

    public boolean isViewFromObject(View view, Object objectValue) {
        return false;
    }

    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup viewGroup, int i, Object objectValue) {
    }

    public void startUpdate(ViewGroup viewGroup) {
    }

    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }
}
