// Stand-in for yads.fw2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class fw2 {
    public static Object a(cw2 cw2) {
        return null;
    }
}
