// Stand-in for yads.mb3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mb3 {
    public static boolean b(int i, int i2, int i3, int i4, int i5) {
        return false;
    }
}
