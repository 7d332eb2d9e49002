// Stand-in for yads.rl4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class rl4 {
    public static void a(tl4 tl4) {
    }
}
