// Stand-in for yads.j76 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class j76 {
    public static void a(j76 j76) {
    }
}
