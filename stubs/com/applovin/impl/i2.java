// Stand-in for com.applovin.impl.i2 (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

import org.json.JSONObject;

public class i2 {
    public static void a(i2 target, String name, h2_2 token, JSONObject options) {
    }
}
