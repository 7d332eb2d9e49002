// Stand-in for yads.nr4 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package yads;

import android.view.View;

public class nr4 {
    public void a(View view) {
    }
}
