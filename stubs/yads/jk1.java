// Stand-in for yads.jk1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import android.text.method.KeyListener;
import java.util.List;
import kotlin.jvm.internal.Ref;
import app.dispatch2.TextFieldState;
import app.dispatch2.ValueFunction1;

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

    public static Object a(ValueFunction1 valueFunction1, int i, boolean flag) {
        return null;
    }

    public static void a(List list, Function1 function1, fs2 fs2, jk1 jk1, tt tt, Object objectValue) {
    }

    public static void a(Ref.ObjectRef objectRef, bn1 bn1, qg3 qg3) {
    }

    public static void a(Ref.ObjectRef objectRef, bn1 bn1, ur ur) {
    }

    public static void a(ek1 ek1, Ref.ObjectRef objectRef, bn1 bn1, KeyListener keyListener, fs2 fs2, Function1 function1, TextFieldState textFieldState, ao2 ao2, Object objectValue) {
    }

    public static void a(ek1 ek1, fs2 fs2, bn1 bn1, jk1 jk1, Object objectValue) {
    }

    public static void a(ek1 ek1, fs2 fs2, bn1 bn1, jk1 jk1, tt tt, Object objectValue) {
    }

    public static Object a(hm1 hm1, fs2 fs2) {
        return null;
    }

    public static void a(jk1 jk1, ArrayList arrayList, bn1 bn1, vq0 vq0, fs2 fs2, int i) {
    }

    public static void a(jk1 jk1, bn1 bn1, as2 as2, fs2 fs2, as2 as22, Object objectValue) {
    }

    public static void a(jk1 jk1, bn1 bn1, tt tt, ek1 ek1, ek1 ek12, int i) {
    }

    public static Object a(ao2 ao2, Exception exception, Function0 function0) {
        return null;
    }
}
