// Stand-in for androidx.media3.common.util.Util (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.common.util;

public class Util {
    public static Thread d(String string, Runnable runnable) {
        return null;
    }

    public static Thread e(String string, Runnable runnable) {
        return null;
    }
}
