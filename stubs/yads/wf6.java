// Stand-in for yads.wf6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package yads;

import android.view.ViewGroup;

public class wf6 {
    public static void b(ViewGroup viewGroup, boolean z) {
    }
}
