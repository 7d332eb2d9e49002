// Stand-in for com.vallania.sdk.flow.components.endcard.c (vallania ad SDK, R8-renamed class; its click takes the ad and the tapped view, as EndCardWebViewContainer.toggleDisclaimerPopup does): only the members the glue classes call; they do nothing.
package com.vallania.sdk.flow.components.endcard;

import android.view.View;

import com.vallania.sdk.base.network.AdResponse;

public class c {
    public void a(AdResponse adResponse, View view) {
    }
}
