// Stand-in for yads.uh (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.app.ApplicationExitInfo;

public class uh {
    public static Object a(ApplicationExitInfo applicationExitInfo) {
        return null;
    }

    public static Object a(long l, ApplicationExitInfo applicationExitInfo) {
        return null;
    }

    public static Object a(uh uh) {
        return null;
    }

    public static Object b(long l, ApplicationExitInfo applicationExitInfo) {
        return null;
    }
}
