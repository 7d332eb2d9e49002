// Stand-in for yads.ja5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ja5 {
    public static Object a(ja5 ja5) {
        return null;
    }
}
