// Stand-in for yads.uu2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class uu2 {
    public static void a() {
    }
}
