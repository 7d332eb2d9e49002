// Stand-in for yads.ol0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ol0 {
    public static Object a(Class classValue) {
        return null;
    }

    public static Object a(Class classValue, vc0 vc0) {
        return null;
    }

    public Object a(vc0 vc0) {
        return null;
    }

    public static Object b(Class classValue, vc0 vc0) {
        return null;
    }

    public static Object c(Class classValue, vc0 vc0) {
        return null;
    }
}
