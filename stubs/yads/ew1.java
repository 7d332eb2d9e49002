// Stand-in for yads.ew1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ew1 {
    public static void a(boolean flag) {
    }
}
