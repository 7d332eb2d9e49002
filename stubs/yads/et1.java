// Stand-in for yads.et1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class et1 {
    public static Object a(et1 et1) {
        return null;
    }
}
