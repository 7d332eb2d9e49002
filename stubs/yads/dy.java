// Stand-in for yads.dy (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class dy {
    public static Object a(Object objectValue, dy dy) {
        return null;
    }
}
