// Stand-in for com.vallania.sdk.flow.components.BaseBannerContainer (vallania ad SDK; only its R8-outlined click lambda is called): the member does nothing.
package com.vallania.sdk.flow.components;

import android.view.View;

public class BaseBannerContainer {
    public static void a(View view) {
    }
}
