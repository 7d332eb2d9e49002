// Stand-in for yads.yq3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class yq3 {
    public static boolean a(String string) {
        return false;
    }
}
