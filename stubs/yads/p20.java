// Stand-in for yads.p20 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class p20 {
    public static Object a(l20 l20) {
        return null;
    }
}
