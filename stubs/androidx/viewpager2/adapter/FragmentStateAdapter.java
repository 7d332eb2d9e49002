// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2): makes one fragment a page and hosts it in the activity's FragmentManager.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    /**
     * Called by ViewPager2 for each page it keeps: the page's fragment is created once, added into
     * the page's container, and may run up to RESUMED only while it is the current page.
     */
    public void bindPage(@NonNull ViewGroup page, int position, boolean current) {
        Fragment fragment = fragments.get(position);
        boolean created = fragment == null;
        if (created) {
            fragment = createFragment(position);
            // The fragment is kept for good here; the AndroidX FragmentStateAdapter removes the
            // fragments of recycled pages and saves their state so it can recreate them.
            fragments.put(position, fragment);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setMaxLifecycle(fragment, current ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        if (created) {
            transaction.add(page.getId(), fragment, "f" + position);
        }
        transaction.commitNow();
    }
}
