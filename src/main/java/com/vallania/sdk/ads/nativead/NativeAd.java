package com.vallania.sdk.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ActivityLauncher;

/**
 * A loaded native ad handed to the app.
 */
public abstract class NativeAd {
    /** Releases the ad's views and tracking; the ad can't be shown afterwards. */
    public abstract void destroy();

    /** The AdChoices mark was tapped: the ad privacy page opens in the browser. */
    public void handleAdChoiceClick() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return;
        try {
            ActivityLauncher.startActivityForIntent(context,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(CommonConstants.getPrivacyProtectUrl())), "no browser");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AdChoices page not opened: " + e);
        }
    }
}
