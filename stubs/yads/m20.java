// Stand-in for yads.m20 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class m20 {
    public static Object a(l20 l20) {
        return null;
    }
}
