// Stand-in for yads.iw3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class iw3 {
    public static Object a(iw3 iw3) {
        return null;
    }
}
