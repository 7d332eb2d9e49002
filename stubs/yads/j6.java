// Stand-in for yads.j6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class j6 {
    public static void a(j6 j6, sk3 sk3) {
    }

    public static void b(j6 j6, sk3 sk3) {
    }
}
