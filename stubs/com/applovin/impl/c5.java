// Stand-in for com.applovin.impl.c5 (AppLovin SDK, R8 name of an internal setting key): a looks a key up by name among the registered ones.
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

public final class c5 {
    private static final Map<String, c5> KEYS = new HashMap<>();

    private c5() {
    }

    /** The registered setting key of the name; none are registered here, so null. */
    public static c5 a(String name) {
        synchronized (KEYS) {
            return KEYS.get(name);
        }
    }
}
