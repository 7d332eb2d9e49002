// Stand-in for yads.ay3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ay3 {
    public static Object a() {
        return null;
    }
}
