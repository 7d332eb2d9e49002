// Stand-in for com.vungle.ads.internal.ui.view.o_2 (Vungle SDK, R8-renamed): the ad's web view client.
package com.vungle.ads.internal.ui.view;

public class o_2 {
}
