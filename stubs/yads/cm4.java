// Stand-in for yads.cm4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package yads;

import android.view.View;
import android.widget.CheckBox;

public class cm4 {
    public static void a(cm4 cm4, CheckBox checkBox, View view) {
    }
}
