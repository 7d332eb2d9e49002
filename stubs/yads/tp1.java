// Stand-in for yads.tp1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class tp1 {
    public static boolean a(Double d) {
        return false;
    }
}
