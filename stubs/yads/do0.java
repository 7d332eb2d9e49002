// Stand-in for yads.do0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.DialogInterface;

public class do0 {
    public static void a(do0 do0, DialogInterface dialogInterface) {
    }
}
