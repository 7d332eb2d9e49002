// Stand-in for yads.u56 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class u56 {
    public static Thread a(String string, Runnable runnable) {
        return null;
    }
}
