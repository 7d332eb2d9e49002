// Stand-in for yads.nf4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class nf4 {
    public static void a(nf4 nf4) {
    }

    public static void b(nf4 nf4) {
    }

    public static void c(nf4 nf4) {
    }
}
