// Stand-in for yads.dj1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class dj1 {
    public static void a(dj1 dj1, ds1 ds1, fs2 fs2, bj1 bj1, Object objectValue) {
    }
}
