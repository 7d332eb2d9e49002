// Stand-in for yads.so6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class so6 {
    public static Object a(so6 so6) {
        return null;
    }
}
