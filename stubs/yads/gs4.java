// Stand-in for yads.gs4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class gs4 {
    public static void a(gs4 target) {
    }
}
