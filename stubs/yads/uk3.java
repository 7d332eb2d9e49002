// Stand-in for yads.uk3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class uk3 {
    public static Object a(p90 p90) {
        return null;
    }

    public static Object a(t96 t96) {
        return null;
    }
}
