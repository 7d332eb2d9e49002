/*
 * Turns MraidDialog callbacks into commands on the layout manager's ad view: a close becomes
 * StateEvent(2), and an open-url request becomes an OpenUrlEvent for that url.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.mraid.MraidDialog;
import com.vallania.sdk.base.common.mraid.MraidDialogCallback;
import com.vallania.sdk.base.common.mraid.v2.event.OpenUrlEvent;
import com.vallania.sdk.base.common.mraid.v2.event.StateEvent;

public final class MraidDialogListener implements MraidDialogCallback {
    public final LayoutManager layoutManager;

    public MraidDialogListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClose() {
        layoutManager.adView.dispatchCommand(
                new StateEvent(2)
        );
    }

    @Override
    public final void onOpenUrl(
            MraidDialog dialog,
            String url
    ) {
        layoutManager.adView.dispatchCommand(
                new OpenUrlEvent(url)
        );
        // The dialog is dismissed only after the url event has been dispatched.
        dialog.dismiss();
    }
}
