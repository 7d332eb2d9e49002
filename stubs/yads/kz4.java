// Stand-in for yads.kz4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kz4 {
    public static Object a() {
        return null;
    }
}
