// Stand-in for yads.x4_2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class x4_2 {
    public static void a(x4_2 x4_2, b5 b5) {
    }
}
