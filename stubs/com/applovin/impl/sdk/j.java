// Stand-in for com.applovin.impl.sdk.j (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl.sdk;

public class j {
    public static class a_2 {
    }

    public static void b(a_2 target, int value) {
    }
}
