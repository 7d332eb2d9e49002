// Stand-in for com.applovin.impl.sdk.e (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.u_2;

public class e {
    public static class a_2 {
    }

    public static void d(e target, d.a_2 event) {
    }

    public static void a(e e, a_2 a_2, d.a_2 a_22, u_2 u_2, b_2 b_2, String string) {
    }
}
