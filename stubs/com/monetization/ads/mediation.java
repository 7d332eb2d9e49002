// Stand-in for com.monetization.ads.mediation (monetization ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.monetization.ads;

import yads.dp;
import yads.q74;
import yads.u34;
import yads.yn;

public class mediation {
    public static Object banner;

    public static class banner {
        public static Object c;

        public static class c {
            public static void a(yn yn, dp dp, mediation.banner.c c, u34 u34, q74 q74) {
            }
        }
    }
}
