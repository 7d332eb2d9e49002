// Stand-in for yads.fc3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;

public class fc3 {
    public static Object a(Function0 function0) {
        return null;
    }

    public static void a(imaging.DrawableTarget target, android.graphics.drawable.Drawable drawable) {
    }
}
