// Stand-in for com.inmobi.media.Jc (InMobi SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import android.view.KeyEvent;
import android.view.View;

public class Jc {
    public static boolean a(Jc jc, View view, int keyCode, KeyEvent event) {
        return false;
    }
}
