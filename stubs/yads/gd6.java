// Stand-in for yads.gd6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class gd6 {
    public static void a(gd6 gd6) {
    }
}
