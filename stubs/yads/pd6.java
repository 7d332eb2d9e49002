// Stand-in for yads.pd6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.Display;

public class pd6 {
    public void a(Display display) {
    }
}
