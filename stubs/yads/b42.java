// Stand-in for yads.b42 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class b42 {
    public static Object a(b42 b42, e42 e42) {
        return null;
    }
}
