// Stand-in for com.vallania.sdk.flow.components.video.popup.e (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.flow.components.video.popup;

import android.view.KeyEvent;
import android.view.View;

public class e {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public boolean a(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
