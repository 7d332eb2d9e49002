// Stand-in for yads.xb0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class xb0 {
    public static void a(xb0 xb0, String string) {
    }
}
