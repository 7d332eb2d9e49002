// Stand-in for com.vungle.ads.internal.presenter.w_2 (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class w_2 {
    public static void a(w_2 w, DialogInterface dialogInterface) {
    }

    public static void a(w_2 w, DialogInterface dialogInterface, int i) {
    }
}
