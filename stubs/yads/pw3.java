// Stand-in for yads.pw3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pw3 {
    public static void a(pw3 pw3) {
    }

    public static void a(pw3 pw3, String string) {
    }

    public static void b(pw3 pw3) {
    }

    public static void c(pw3 pw3) {
    }
}
