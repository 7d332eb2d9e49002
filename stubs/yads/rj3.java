// Stand-in for yads.rj3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class rj3 {
    public static void a(rj3 target) {
    }
}
