/*
 * Forwards a click on a close control to the ad listener, reached through the host's target, which
 * is cast to MraidHostListenerImpl and read via its controller; a null target or listener means
 * nothing happens.
 */
package com.vallania.sdk.base.common.mraid;

import android.view.View;

import com.vallania.sdk.base.common.banner.AdWebViewListener;

public final class MraidCloseClickListener implements View.OnClickListener {
    public final MraidHost mraidHost;

    public MraidCloseClickListener(MraidHost mraidHost) {
        this.mraidHost = mraidHost;
    }

    @Override
    public final void onClick(View v) {
        MraidHostListener target = mraidHost.target;
        if (target != null) {
            AdWebViewListener listener = ((MraidHostListenerImpl) target).controller.adListener;
            if (listener != null) {
                listener.onCloseClicked();
            }
        }
    }
}
