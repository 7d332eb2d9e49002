// Stand-in for com.applovin.impl.h8 (AppLovin SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

public class h8 {
    public static int b(i8 i8, i8 i82) {
        return 0;
    }
}
