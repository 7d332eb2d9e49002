// Stand-in for yads.yo1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class yo1 {
    public static Object a(yo1 yo1, yr2 yr2, fs2 fs2, long j) {
        return null;
    }
}
