// Stand-in for yads.lb (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lb {
    public static Object a(lb lb) {
        return null;
    }
}
