// Stand-in for com.applovin.impl.l_2 (AppLovin SDK): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class l_2 {
    public static void b(v2 v2, n_2 n_2, o_2 o_2, com.applovin.impl.sdk.l_2 l_2, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(l_2 l_2, com.applovin.impl.sdk.l_2 l_22, n_2 n_2, o_2 o_2, n2 n2, v2 v2) {
    }
}
