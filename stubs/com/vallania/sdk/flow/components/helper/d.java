// Stand-in for com.vallania.sdk.flow.components.helper.d (vallania ad SDK, R8-renamed class; its click takes the ad and the tapped view, as EndCardWebViewContainer.toggleDisclaimerPopup does): only the members the glue classes call; they do nothing.
package com.vallania.sdk.flow.components.helper;

import android.view.View;

import com.vallania.sdk.base.network.AdResponse;

public class d {
    public void a(AdResponse adResponse, View view) {
    }
}
