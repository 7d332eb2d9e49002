// Stand-in for yads.bc (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class bc {
    public static WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat) {
        return null;
    }
}
