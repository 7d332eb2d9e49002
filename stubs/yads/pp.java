// Stand-in for yads.pp (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pp {
    public static Object a(pp pp, String string, String string2, ds ds) {
        return null;
    }
}
