// Stand-in for yads.yt5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public class yt5 {
    public static void a(Function1 function1, CompoundButton compoundButton, boolean z) {
    }

    public static void a(yt5 target, View view) {
    }
}
