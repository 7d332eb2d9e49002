// Stand-in for com.applovin.impl.adview.a_2 (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl.adview;

public class a_2 {
    public static void q(a_2 target, int value) {
    }
}
