// Stand-in for yads.ns (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ns {
    public static int a(ms ms, ms ms2) {
        return 0;
    }
}
