// Stand-in for com.applovin.impl.n5 (AppLovin SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

public class n5 {
    public static void a(n5 n5, Thread thread, long l) {
    }
}
