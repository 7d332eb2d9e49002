// Stand-in for yads.lg5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and let the draw go on.
package yads;

public class lg5 {
    public static boolean a(lg5 lg5) {
        return true;
    }

    public static void a(yn target) {
    }
}
