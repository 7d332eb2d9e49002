// Stand-in for yads.o74 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class o74 {
    public static Object c() {
        return null;
    }
}
