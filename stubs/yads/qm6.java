// Stand-in for yads.qm6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class qm6 {
    public static Object a(qm6 qm6, String string) {
        return null;
    }

    public static Object b(qm6 qm6, String string) {
        return null;
    }
}
