// Stand-in for yads.ao1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.DialogInterface;

public class ao1 {
    public static void a(ao1 ao1, DialogInterface dialogInterface) {
    }
}
