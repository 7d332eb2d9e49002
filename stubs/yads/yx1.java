// Stand-in for yads.yx1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class yx1 {
    public static Object a(Object objectValue) {
        return null;
    }
}
