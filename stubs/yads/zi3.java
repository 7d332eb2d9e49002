// Stand-in for yads.zi3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zi3 {
    public static void a(zi3 zi3, String string) {
    }

    public static void a(zi3 zi3, u70 u70) {
    }
}
