// Stand-in for yads.np3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class np3 {
    public static Object a(np3 np3) {
        return null;
    }
}
