// Stand-in for yads.g93 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class g93 {
    public static Object a() {
        return null;
    }
}
