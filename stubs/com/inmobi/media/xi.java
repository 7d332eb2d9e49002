// Stand-in for com.inmobi.media.xi (InMobi SDK, R8 name): a value passed to Ha.a, m1.a and va.a.
package com.inmobi.media;

import org.json.JSONObject;

public final class xi {

    public static Object a(Fi fi) {
        return null;
    }

    public static Object a(JSONObject jSONObject) {
        return null;
    }

    public static Object b(Fi fi) {
        return null;
    }

    public static Object c(Fi fi) {
        return null;
    }
}
