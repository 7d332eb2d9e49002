/*
 * Reports a load timeout: when run, it sends an ErrorEvent of type 4, with no detail, code or URL,
 * through the manager's callback. MraidWebViewManager posts it with a delay, and
 * MraidWebViewClient.onPageFinished removes it.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;

public final class LoadTimeoutRunnable implements Runnable {

    public final MraidWebViewManager manager;

    public LoadTimeoutRunnable(MraidWebViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.callback.dispatchCommand(new ErrorEvent(4, null, 0, null,
                false, null));
    }
}
