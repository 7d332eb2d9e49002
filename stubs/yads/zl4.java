// Stand-in for yads.zl4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zl4 {
    public static Object a(ja6 ja6) {
        return null;
    }

    public static Object a(r96 r96) {
        return null;
    }

    public static Object a(v14 v14) {
        return null;
    }

    public static Object b(r96 r96) {
        return null;
    }
}
