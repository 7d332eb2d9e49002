// Stand-in for yads.xe1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class xe1 {
    public static boolean a(String string) {
        return false;
    }

    public static boolean b(String string) {
        return false;
    }
}
