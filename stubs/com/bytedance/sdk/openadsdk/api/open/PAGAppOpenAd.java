// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd (Pangle SDK): a loaded app-open ad.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

public abstract class PAGAppOpenAd {
    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
