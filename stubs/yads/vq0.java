// Stand-in for yads.vq0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.collections.ArrayDeque;

public class vq0 {
    public static Object a(ArrayDeque arrayDeque, br0 br0) {
        return null;
    }

    public static Object a(ArrayDeque arrayDeque, cn1 cn1) {
        return null;
    }

    public static Object b(vq0 vq0) {
        return null;
    }

    public static Object c(vq0 vq0) {
        return null;
    }

    public static Object d(vq0 vq0) {
        return null;
    }

    public static void a(vq0 vq0) {
    }
}
