// Stand-in for yads.ub6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ub6 {
    public static void a(ub6 target) {
    }
}
