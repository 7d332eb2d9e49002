// Stand-in for yads.co0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public class co0 {
    public static void a(Function0 function0, DialogInterface dialogInterface) {
    }
}
