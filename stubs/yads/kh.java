// Stand-in for yads.kh (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kh {
    public static Object a(kh kh) {
        return null;
    }
}
