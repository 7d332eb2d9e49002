// Stand-in for yads.v1_2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.lang.ref.WeakReference;

public class v1_2 {
    public static Object a(WeakReference weakReference) {
        return null;
    }

    public static Object b(WeakReference weakReference) {
        return null;
    }
}
