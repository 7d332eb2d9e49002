// Stand-in for yads.q35 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class q35 {
    public static Object a(float f, float f2, float f3, float f4, float f5, float f6) {
        return null;
    }

    public static Object b(float f, float f2, float f3, float f4, float f5, float f6) {
        return null;
    }
}
