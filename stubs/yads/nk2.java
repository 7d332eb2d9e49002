// Stand-in for yads.nk2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class nk2 {
    public static int a(kk2 kk2, kk2 kk22) {
        return 0;
    }
}
