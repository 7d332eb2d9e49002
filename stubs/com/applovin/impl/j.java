// Stand-in for com.applovin.impl.j (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

public class j {
    public static class b_2 {
    }

    public static void a(j target, b_2 context, String prebid, String bid) {
    }
}
