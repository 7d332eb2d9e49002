// Stand-in for yads.tw1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class tw1 {
    public static boolean a(Double d) {
        return false;
    }
}
