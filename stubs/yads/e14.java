// Stand-in for yads.e14 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class e14 {
    public static Object a(v14 v14) {
        return null;
    }
}
