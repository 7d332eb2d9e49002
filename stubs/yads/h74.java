// Stand-in for yads.h74 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class h74 {
    public static Object c() {
        return null;
    }
}
