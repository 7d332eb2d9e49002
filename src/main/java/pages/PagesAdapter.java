package pages;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The adapter whose pages InfinitePagerAdapter repeats.
 */
public abstract class PagesAdapter extends PagerAdapter {
}
