// Stand-in for yads.m24 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class m24 {
    public static Object a(m24 m24) {
        return null;
    }
}
