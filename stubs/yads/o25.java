// Stand-in for yads.o25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class o25 {
    public static void a(o25 o25) {
    }

    public static void b(o25 o25) {
    }

    public static void c(o25 o25) {
    }
}
