// Stand-in for yads.rv5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class rv5 {
    public static Object a(rv5 rv5) {
        return null;
    }
}
