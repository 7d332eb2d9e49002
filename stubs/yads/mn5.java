// Stand-in for yads.mn5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mn5 {
    public static int a(ln5 ln5, ln5 ln52) {
        return 0;
    }

    public static int b(ln5 ln5, ln5 ln52) {
        return 0;
    }
}
