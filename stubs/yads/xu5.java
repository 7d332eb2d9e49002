// Stand-in for yads.xu5 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package yads;

import android.content.Context;
import android.widget.TextView;

public class xu5 extends TextView {
    public xu5(Context context) {
        super(context);
    }
}
