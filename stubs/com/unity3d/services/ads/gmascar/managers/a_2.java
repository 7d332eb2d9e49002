// Stand-in for an R8 lambda group (Unity Ads package, merged into the ad SDK): kind 8 hands a recovered banner session to its callback, kind 10 starts resolving a click URL, kind 25 hands a ThreadSwitcher's result to its callback, kind 26 runs a script in an MRAID web view.
package com.unity3d.services.ads.gmascar.managers;

import com.vallania.sdk.base.common.AdRecoveryTask;
import com.vallania.sdk.base.common.AdSession2;
import com.vallania.sdk.base.common.ResultCallback;
import com.vallania.sdk.base.common.UrlResolutionTask;
import com.vallania.sdk.base.common.executor.ThreadSwitcher;
import com.vallania.sdk.base.common.mraid.v2.MraidWebView;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public a_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 8) {
            AdRecoveryTask.notifyCallback((ResultCallback) target, (AdSession2) value);
        } else if (kind == 10) {
            UrlResolutionTask.runResolve((UrlResolutionTask) target, (String) value);
        } else if (kind == 25) {
            ((ThreadSwitcher) target).deliverResult(value);
        } else if (kind == 26) {
            ((MraidWebView) target).evaluateJs((String) value);
        }
    }
}
