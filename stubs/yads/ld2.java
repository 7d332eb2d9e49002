// Stand-in for yads.ld2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ld2 {
    public static void a(ld2 ld2) {
    }
}
