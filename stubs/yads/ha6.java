// Stand-in for yads.ha6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ha6 {
    public static Object a() {
        return null;
    }
}
