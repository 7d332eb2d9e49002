// Stand-in for yads.xu5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class xu5 extends TextView {
    public xu5(Context context) {
        super(context);
    }

    public static void c(View view) {
    }

    public static int h() {
        return 0;
    }
}
