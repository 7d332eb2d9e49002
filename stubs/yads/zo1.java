// Stand-in for yads.zo1 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package yads;

import android.content.Context;
import android.widget.TextView;

public class zo1 extends TextView {
    public zo1(Context context) {
        super(context);
    }
}
