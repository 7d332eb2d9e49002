// Stand-in for com.applovin.impl.d (AppLovin SDK, R8-renamed class): only the callback interface the glue classes implement.
package com.applovin.impl;

import android.app.Activity;

public class d {
    public interface b_2 {
        void a(Activity activity);
    }
}
