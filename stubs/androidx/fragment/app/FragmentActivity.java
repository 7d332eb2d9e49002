// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): a ComponentActivity that hosts fragments.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    @NonNull
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
