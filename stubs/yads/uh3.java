// Stand-in for yads.uh3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class uh3 {
    public static void a(uh3 uh3, w70 w70) {
    }

    public static void a(uh3 uh3, z96 z96) {
    }
}
