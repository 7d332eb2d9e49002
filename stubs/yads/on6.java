// Stand-in for yads.on6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class on6 {
    public static Object a(on6 on6) {
        return null;
    }

    public static Object a(on6 on6, tm6 tm6) {
        return null;
    }
}
