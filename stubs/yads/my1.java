// Stand-in for yads.my1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class my1 {
    public static Object a(t52 t52) {
        return null;
    }
}
