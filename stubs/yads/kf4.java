// Stand-in for yads.kf4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kf4 {
    public static Object a(Throwable throwable) {
        return null;
    }
}
