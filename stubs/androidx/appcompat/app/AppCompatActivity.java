// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): a plain FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here: no AppCompat delegate or support action bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
