// Stand-in for yads.ks3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ks3 {
    public static void a(vb4 target) {
    }

    public static String b(ks3 target) {
        return null;
    }
}
