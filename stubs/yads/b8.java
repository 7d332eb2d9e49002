// Stand-in for yads.b8 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class b8 {
    public static Object a(b8 b8) {
        return null;
    }
}
