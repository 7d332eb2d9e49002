// Stand-in for yads.qx3 (Yandex Mobile Ads SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package yads;

import android.view.ViewGroup;

public class qx3 extends og6 {
    public qx3(ViewGroup viewGroup, z83 z83, y83 y83) {
    }
}
