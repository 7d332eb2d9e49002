// Stand-in for com.ironsource.adapters.pangle.PangleAdapter (ironSource's Pangle adapter, R8 member names): there is no Pangle SDK here, so starting it (a) does nothing.
package com.ironsource.adapters.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;

public class PangleAdapter {
    public static void a(Context context, PAGConfig config, PangleAdapter adapter) {
    }
}
