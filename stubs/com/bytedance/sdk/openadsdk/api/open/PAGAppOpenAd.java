// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd (Pangle SDK): a loaded app-open ad; its loads answer no fill (PAGRequest).
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import android.app.Activity;

public abstract class PAGAppOpenAd implements PangleAd, PAGClientBidding {
    /** Loads an ad of the slot; no ad server answers here (PAGRequest.answer). */
    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGLoadListener<? super PAGAppOpenAd> listener) {
        PAGRequest.answer("app_open", listener);
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
