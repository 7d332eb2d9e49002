// Stand-in for yads.hs5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class hs5 {
    public static void a(is5 is5) {
    }
}
