// Stand-in for yads.jy (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class jy {
    public static int a(jy jy, jy jy2) {
        return 0;
    }
}
