// Stand-in for yads.r03 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class r03 {
    public static WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat) {
        return null;
    }

    public static WindowInsetsCompat b(View view, WindowInsetsCompat windowInsetsCompat) {
        return null;
    }

    public static WindowInsetsCompat c(View view, WindowInsetsCompat windowInsetsCompat) {
        return null;
    }
}
