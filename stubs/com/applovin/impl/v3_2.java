// Stand-in for com.applovin.impl.v3_2 (AppLovin SDK, R8 name of the class whose loading registers the internal setting keys): nothing to register here.
package com.applovin.impl;

public final class v3_2 {
    private v3_2() {
    }
}
