// Stand-in for yads.jk1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public class jk1 {
    public static Object a() {
        return null;
    }

    public static Object a(ArrayList arrayList, ek1 ek1, jk1 jk1, fs2 fs2, ao2 ao2, bn1 bn1, vq0 vq0, Object objectValue) {
        return null;
    }

    public static Object a(Function2 function2, Exception exception) {
        return null;
    }

    public static Object a(bn1 bn1, as2 as2, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object a(bn1 bn1, ek1 ek1, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object b(Function2 function2, Exception exception) {
        return null;
    }

    public static Object b(bn1 bn1, as2 as2, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object b(bn1 bn1, ek1 ek1, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object c(Function2 function2, Exception exception) {
        return null;
    }

    public static Object c(bn1 bn1, as2 as2, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object d(bn1 bn1, as2 as2, fs2 fs2, Object objectValue) {
        return null;
    }
}
