// Stand-in for com.applovin.impl.q4_2 (AppLovin SDK, R8 name): only the member the glue classes call; it does nothing.
package com.applovin.impl;

public class q4_2 {
    public static void k(q4_2 q4, boolean z) {
    }
}
