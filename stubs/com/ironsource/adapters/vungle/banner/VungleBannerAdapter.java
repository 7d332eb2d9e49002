// Stand-in for com.ironsource.adapters.vungle.banner.VungleBannerAdapter (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.adapters.vungle.banner;

import org.json.JSONObject;

public class VungleBannerAdapter {
    public static void a(JSONObject jSONObject, VungleBannerAdapter vungleBannerAdapter) {
    }
}
