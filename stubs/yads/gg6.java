// Stand-in for yads.gg6 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

import android.view.View;

public interface gg6 {
    View a();
}
