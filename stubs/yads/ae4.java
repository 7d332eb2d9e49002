// Stand-in for yads.ae4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ae4 {
    public static boolean a(ae4 ae4, dh4 dh4) {
        return false;
    }

    public static boolean b(ae4 ae4, dh4 dh4) {
        return false;
    }

    public static boolean c(ae4 ae4, dh4 dh4) {
        return false;
    }

    public static boolean d(ae4 ae4, dh4 dh4) {
        return false;
    }

    public static boolean e(ae4 ae4, dh4 dh4) {
        return false;
    }
}
