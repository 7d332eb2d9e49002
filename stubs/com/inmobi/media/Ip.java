// Stand-in for an R8 lambda group (InMobi package, merged into the ad SDK): kind 23 destroys a redirect web view on the main thread.
package com.inmobi.media;

import android.webkit.WebView;

import com.vallania.sdk.base.common.AdTask;

public final class Ip implements Runnable {
    public final Object target;
    public final int kind;

    public Ip(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            AdTask.destroy((WebView) target);
        }
    }
}
