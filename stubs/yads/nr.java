// Stand-in for yads.nr (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.widget.TextView;

public class nr {
    public void a(TextView textView) {
    }

    public int b() {
        return 0;
    }
}
