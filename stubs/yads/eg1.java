// Stand-in for yads.eg1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class eg1 {
    public static boolean a(String string) {
        return false;
    }
}
