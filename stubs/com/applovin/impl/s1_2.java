// Stand-in for com.applovin.impl.s1_2 (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 target, String first, String second, Throwable error) {
    }
}
