// Stand-in for yads.hh0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public class hh0 {
    public static void a(DialogInterface dialogInterface, int i) {
    }

    public static Object a(hh0 hh0) {
        return null;
    }

    public static void b(DialogInterface dialogInterface, int i) {
    }

    public static void a(Function0 function0, DialogInterface dialogInterface, int i) {
    }
}
