// Stand-in for yads.b50 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class b50 {
    public static Object a(b50 b50) {
        return null;
    }
}
