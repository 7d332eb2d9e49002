// Stand-in for yads.rf5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class rf5 {
    public static Object a(yl0 yl0) {
        return null;
    }
}
