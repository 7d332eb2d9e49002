// Stand-in for yads.vj (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class vj {
    public static Object a(float f) {
        return null;
    }
}
