// Stand-in for com.applovin.impl.sdk.m_2 (AppLovin SDK, R8-renamed internal): holds the package name the SDK reports (the static j).
package com.applovin.impl.sdk;

public class m_2 {
    static String j;
}
