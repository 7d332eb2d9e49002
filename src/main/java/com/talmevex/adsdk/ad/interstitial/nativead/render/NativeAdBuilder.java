/*
 * Builds a ClickResult for one click. It picks the URL, classes it as web or deep link, fires an
 * ACTION_VIEW intent for it and records whether an activity took it.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.core.AdConfig;
import com.talmevex.adsdk.api.core.ClickResult;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;
import com.talmevex.adsdk.inner.data.model.ad.AdResponse;

/**
 * Carries out a click on a rendered creative: opens where it leads and tells how that went.
 */
final class NativeAdBuilder {
    static final int URL_TYPE_WEB = 1;
    static final int URL_TYPE_DEEPLINK = 2;

    private NativeAdBuilder() {
    }

    /**
     * overrideUrl, when not empty, is opened instead of the creative's click URL. A creative
     * without one gives a failed result.
     */
    static ClickResult build(Context context, Ad ad, AdConfig adConfig, String overrideUrl,
                             AdResponse adResponse, AdCreative creative) {
        ClickResult result = new ClickResult();
        result.startTime = System.currentTimeMillis();
        result.source = 1;
        // A non-empty override wins; otherwise this is the creative's clickUrl, or null when there
        // is no creative.
        result.url = !TextUtils.isEmpty(overrideUrl) ? overrideUrl : creative != null ? creative.clickUrl : null;
        // On this path success, urlType and resultType are never set here.
        if (TextUtils.isEmpty(result.url)) {
            return result;
        }
        // Only http and https URLs count as web; any other scheme, such as market or a custom one,
        // counts as a deep link.
        result.urlType = URLUtil.isNetworkUrl(result.url) ? URL_TYPE_WEB : URL_TYPE_DEEPLINK;
        // NEW_TASK lets the intent start from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            result.success = true;
            result.resultType = 1;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; resultType stays unset when no app handles
            // the URL.
            result.success = false;
        }
        return result;
    }
}
